/*
 * Filters one forum plate's threads. init reads fid from the scheme, sets up three lists (themes
 * horizontal, filter groups and threads vertical), registers on the app bus and calls loadFilters.
 * loadFilters fetches the themes and filter groups and then calls loadThreads. loadThreads queries
 * with the current typeId and option. Each ThemeChangeEvent or SortSelectEvent from the bus
 * updates that state and reloads the threads. The threads adapter also gets a Handler whose
 * messages reload the threads. onDestroy unregisters from the bus.
 */
package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.FilterContentAdapter;
import com.pelmevex.app247567.activity.adapter.FilterThemeAdapter;
import com.pelmevex.app247567.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app247567.fragment.adapter.HomeForumHotAdapter;
import com.pelmevex.app247567.fragment.forum.FilterTypeFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.SortData;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import api.ForumApi;
import callback.ApiCallback;
import event.SortSelectEvent;
import event.ThemeChangeEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Filters plate "fid"'s threads: its themes (FilterThemeAdapter) and filter groups
 * (FilterContentAdapter) from the server; choosing a theme or an option loads the threads again
 * with it, and the chosen theme's id shows in a FilterTypeFragment.
 */
public class ForumFilterActivity extends BaseActivity {

    public String fid;
    /**
     * The chosen theme id. It stays 0 until a ThemeChangeEvent arrives and is sent as 0 until
     * then.
     */
    public int typeId;
    /**
     * The chosen filter option. While it is null, its sort, kind and option ids all go to the
     * server as 0.
     */
    public SortData.DataEntity option;
    public FilterThemeAdapter themeAdapter;
    /**
     * Shared by reference with FilterContentAdapter, so refilling this list and calling
     * notifyDataSetChanged is how the groups refresh.
     */
    public final List<SortData> sorts = new ArrayList<>();
    public FilterContentAdapter contentAdapter;
    /**
     * Shared the same way with HomeForumHotAdapter; loadThreads clears and refills it in place.
     */
    public final List<ResultForumPlateEntity.ForumPlateEntity> threads = new ArrayList<>();
    public HomeForumHotAdapter threadAdapter;
    /**
     * Runs on the main thread. Any message the thread adapter sends, whatever it holds, reloads
     * the threads and is reported as handled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        loadThreads();
        return true;
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_filter);
        fid = getValueFromScheme("fid");
        themeAdapter = new FilterThemeAdapter(this);
        contentAdapter = new FilterContentAdapter(this, sorts);
        threadAdapter = new HomeForumHotAdapter(this, threads, handler, new ArrayList<>());
        setList(R.id.rv_filter_theme, themeAdapter, LinearLayoutManager.HORIZONTAL);
        setList(R.id.rv_filter_content, contentAdapter, LinearLayoutManager.VERTICAL);
        setList(R.id.rv_filter_threads, threadAdapter, LinearLayoutManager.VERTICAL);
        // Registered here so the onEvent methods receive theme and option choices; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        // Shows the type fragment for typeId 0 before any theme is chosen.
        showType();
        // The loading view stays until loadFilters succeeds or fails.
        mLoadingView.showLoading(false);
        loadFilters();
    }

    private void setList(int id, RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        list.setAdapter(adapter);
    }

    private void showType() {
        // Each call builds a new FilterTypeFragment for the current typeId, so it reflects the
        // latest choice.
        loadRootFragment(R.id.fl_filter_type, FilterTypeFragment.newInstanceForPosition(typeId));
    }

    public void loadFilters() {
        ApiClient.getInstance().create(ForumApi.class).getFilterData(fid).enqueue(new ApiCallback<BaseEntity<JSONObject>>() {
            public void onAfter() {
            }

            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable throwable, int ret) {
                mLoadingView.showFailed(false, ret);
                // On failure the loading view shows ret. A tap on it shows the spinner again and
                // retries loadFilters, which can repeat without limit.
                mLoadingView.setOnFailedClickListener(v -> {
                    mLoadingView.showLoading(false);
                    loadFilters();
                });
            }

            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                // A non-success result is handled exactly like a failure with its ret code; call
                // and throwable are null here.
                onFail(null, null, ret);
            }

            public void onSuc(BaseEntity<JSONObject> entity) {
                mLoadingView.dismissLoadingView();
                // Missing data or a missing themes array both become empty lists, so the theme row
                // is cleared rather than failing.
                JSONObject data = entity.getData() == null ? new JSONObject() : entity.getData();
                List<TypesBean> themes = data.getJSONArray("themes") == null ? new ArrayList<>()
                        : data.getJSONArray("themes").toJavaList(TypesBean.class);
                themeAdapter.setThemes(themes);
                sorts.clear();
                if (data.getJSONArray("sorts") != null) {
                    sorts.addAll(data.getJSONArray("sorts").toJavaList(SortData.class));
                }
                contentAdapter.notifyDataSetChanged();
                // Threads load only after the filters arrive, using whatever typeId and option are
                // set at that moment.
                loadThreads();
            }
        });
    }

    public void loadThreads() {
        // For example, with typeId 3 and no option chosen, the query sends fid, 3, 0, 0, 0.
        ApiClient.getInstance().create(ForumApi.class).getFilterThreads(fid, typeId, option == null ? 0 : option.getSortid(),
                option == null ? 0 : option.getKindid(), option == null ? 0 : option.getId()).enqueue(new ApiCallback<ResultForumPlateEntity>() {
            public void onAfter() {
            }

            public void onFail(Call<ResultForumPlateEntity> call, Throwable throwable, int ret) {
                Toast.makeText(ForumFilterActivity.this, R.string.forum_filter_failed, Toast.LENGTH_SHORT).show();
            }

            public void onOtherRet(ResultForumPlateEntity entity, int ret) {
                // For non-success results, the server's own text is shown.
                Toast.makeText(ForumFilterActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            public void onSuc(ResultForumPlateEntity entity) {
                // Replaces the threads in place. A null data list leaves the list empty, which
                // triggers the empty toast below.
                threads.clear();
                if (entity.getData() != null) {
                    threads.addAll(entity.getData());
                }
                threadAdapter.notifyDataSetChanged();
                if (threads.isEmpty()) {
                    Toast.makeText(ForumFilterActivity.this, R.string.forum_filter_empty, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** A theme was chosen: only it is marked, and the threads load with it. */
    public void onEvent(ThemeChangeEvent event) {
        typeId = event.getTypeId();
        for (TypesBean theme : themeAdapter.themes) {
            // Marks only the theme whose id equals typeId; if none matches, no theme is marked.
            theme.setSelect(theme.getTypeid() == typeId);
        }
        themeAdapter.notifyDataSetChanged();
        showType();
        loadThreads();
    }

    /** A filter option was chosen: the threads load with it. */
    public void onEvent(SortSelectEvent event) {
        option = event.getEntity();
        // The option's ids are read when the query is built; typeId keeps its current value.
        loadThreads();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
