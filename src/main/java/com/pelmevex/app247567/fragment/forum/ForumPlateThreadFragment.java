/*
 * One tab's thread list, built in code with no layout file. onCreateView copies the tab's fid,
 * tab, type, sort and position from the arguments and sets up a RecyclerView with a delegate
 * adapter; onViewCreated registers on the app bus and loads the first page. load(true) starts over
 * at page 1 without a cursor, and load(false) asks for page + 1 with the last cursor. Each load
 * takes a new loadSeq value, and replies for older values return early, so a reload drops a page
 * fetch still in flight. The bus handlers change typeId or sortId before reloading, so the new
 * request carries the new filter.
 */
package com.pelmevex.app247567.fragment.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app247567.wedgit.FilterPopup;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ApiService;
import callback.ApiCallback;
import event.RefreshEvent;
import event.SetTypeIdEvent;
import event.TypeSelectedEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * One tab of a forum board: its threads (the feed of forum/forum-plate for the tab), page by page
 * ("more" at the end loads the next). A thread row opens the thread. It reloads on a pull refresh
 * of the board (SetTypeIdEvent of its tab), on a new thread type (TypeSelectedEvent) and on a new
 * sort of its tab (FilterPopup.SortSelectedEvent), and posts RefreshEvent after each load.
 */
public class ForumPlateThreadFragment extends Fragment {

    private String fid;
    private int tabId;
    /**
     * typeId and sortId start from the arguments and are later replaced by the selection events.
     */
    private int typeId;
    private int sortId;
    /**
     * The tab's index, matched against the sort event's tab index.
     */
    private int position;
    /**
     * The last page whose reply was handled; load(false) requests one past it.
     */
    private int page = 1;
    /**
     * Taken from each successful reply that has data, and sent only with later pages.
     */
    private String cursor;
    /**
     * Blocks load(false) while a request is out; load(true) goes ahead regardless.
     */
    private boolean loading;
    /**
     * Counter bumped by every load; callbacks compare against it to ignore superseded replies.
     */
    private int loadSeq;
    private ForumPlateHeadDelegateAdapter adapter;

    public static ForumPlateThreadFragment newInstance(String fid, int tabId, int typeId, int sortId, int position) {
        ForumPlateThreadFragment f = new ForumPlateThreadFragment();
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putInt("tab_id", tabId);
        args.putInt("type_id", typeId);
        args.putInt("sort_id", sortId);
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, fid is null and the int fields are 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        fid = args.getString("fid");
        tabId = args.getInt("tab_id");
        typeId = args.getInt("type_id");
        sortId = args.getInt("sort_id");
        position = args.getInt("position");
        RecyclerView rv = new RecyclerView(requireContext());
        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        rv.setLayoutManager(layoutManager);
        adapter = new ForumPlateHeadDelegateAdapter(requireContext(), rv.getRecycledViewPool(), layoutManager);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // Only MORE and FAILED load on tap; after a failure page is unchanged, so FAILED
                // retries the same next page.
                if (state == BaseQfDelegateAdapter.FOOTER_MORE || state == BaseQfDelegateAdapter.FOOTER_FAILED) {
                    load(false);
                }
            }
        });
        rv.setAdapter(adapter);
        return rv;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, so each newly created view registers again; the check keeps a
        // second registration out.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        load(true);
    }

    @Override
    public void onDestroyView() {
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    public void refresh() {
        // Same as a first load: page 1, no cursor, rows replaced once the reply arrives.
        load(true);
    }

    private void load(final boolean first) {
        // Also returns before onCreateView has built the adapter.
        if ((loading && !first) || adapter == null) {
            return;
        }
        loading = true;
        final int seq = ++loadSeq;
        // Example: with page 3, load(false) asks for 4 and load(true) asks for 1.
        final int requestPage = first ? 1 : page + 1;
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
        ApiClient.getInstance().create(ApiService.class)
                .getForumPlateData(requestPage, typeId, fid, tabId, sortId, first ? null : cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        if (seq != loadSeq) {
                            return;
                        }
                        if (first) {
                            // Old rows are cleared only when the new first page arrives, so they
                            // stay visible until then.
                            adapter.cleanData();
                        }
                        // page takes the requested page even when its feed is empty.
                        page = requestPage;
                        ModuleDataEntity.DataEntity data = entity.getData();
                        boolean more = false;
                        if (data != null) {
                            cursor = data.getCursors();
                            // A missing or empty feed means no further pages.
                            more = data.getFeed() != null && !data.getFeed().isEmpty();
                            adapter.setData(data.getFeed());
                        } else {
                            // Without data the cursor is kept and the adapter only redraws.
                            adapter.update();
                        }
                        adapter.setFooterState(more ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        if (seq != loadSeq) {
                            return;
                        }
                        // A non-success code is handled like a network failure: page, cursor and
                        // rows stay, and the footer offers a retry.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        if (seq != loadSeq) {
                            return;
                        }
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }

                    @Override
                    public void onAfter() {
                        // Only the latest request clears loading and posts RefreshEvent, after
                        // success and failure alike.
                        if (seq != loadSeq) {
                            return;
                        }
                        loading = false;
                        MyApplication.getBus().post(new RefreshEvent());
                    }
                });
    }

    public void onEventMainThread(SetTypeIdEvent event) {
        // Matched on tabId, so only this tab's list reloads.
        if (event.getTabId() == tabId) {
            load(true);
        }
    }

    public void onEventMainThread(TypeSelectedEvent event) {
        // No tab check: every tab registered on the bus takes the new type, and reloads only if it
        // differs.
        if (event.getTypeId() != typeId) {
            typeId = event.getTypeId();
            load(true);
        }
    }

    public void onEventMainThread(FilterPopup.SortSelectedEvent event) {
        // Matched on position, not tabId, and reloads only when the sort really changes.
        if (event.getTabIndex() == position && event.getSortId() != sortId) {
            sortId = event.getSortId();
            load(true);
        }
    }
}
