package com.pelmevex.app247567.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.ChannelModuleEntity;
import com.pelmevex.app247567.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app247567.fragment.discover.DiscoveryFragment;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import api.ChannelService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A channel page: the page of one channel (by "channel_id") or of one built-in column (by "cid":
 * 0 dynamic, 1 home circle, 2 find, 4 my, 5 community), shown as a main tab or on its own screen.
 * Its title is the tab's name or the title given. Child pages (such as the hot-forum list) ask
 * isParentRefreshEnabled whether the channel refreshes for them.
 */
public class ChannelFragment extends BaseLazyFragment {

    public static final String KEY_CID = "cid";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_IS_IN_MAINTAB = "isInMaintab";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TOP_TAB_NAME = "top_tab_name";
    public static final String KEY_PARENT_REFRESH = "parent_refresh";

    public TextView tvTitle;

    /**
     * The configured module this page shows, when it is opened for one (its look); null otherwise.
     */
    public Module mModule;

    public void setModule(Module module) {
        this.mModule = module;
    }

    /**
     * A column page by its cid; isInMaintab when it is a main tab, title its heading,
     * parentRefresh whether the channel's own pull-to-refresh serves its child pages.
     */
    public static ChannelFragment newInstance(String cid, boolean isInMaintab, String title, boolean parentRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CID, cid);
        bundle.putBoolean(KEY_IS_IN_MAINTAB, isInMaintab);
        bundle.putString(KEY_TITLE, title);
        return newInstanceFromBundle(bundle, parentRefresh);
    }

    /**
     * The page of a configured channel.
     */
    public static ChannelFragment newInstanceByChannelId(int channelId, boolean isInMaintab, String title, boolean parentRefresh) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CHANNEL_ID, channelId);
        bundle.putBoolean(KEY_IS_IN_MAINTAB, isInMaintab);
        bundle.putString(KEY_TITLE, title);
        return newInstanceFromBundle(bundle, parentRefresh);
    }

    /**
     * A page from arguments already made (the module factory's: cid, isInMaintab, top_tab_name,
     * top_tab_type, isFromModule).
     */
    public static ChannelFragment newInstanceFromBundle(Bundle bundle, boolean parentRefresh) {
        Bundle arguments = bundle == null ? new Bundle() : new Bundle(bundle);
        arguments.putBoolean(KEY_PARENT_REFRESH, parentRefresh);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Whether child sits in a channel whose own pull-to-refresh serves it (then the child's is
     * turned off).
     */
    public static boolean isParentRefreshEnabled(Fragment child) {
        Fragment parent = child == null ? null : child.getParentFragment();
        while (parent != null) {
            if (parent instanceof ChannelFragment) {
                return ((ChannelFragment) parent).isRefreshEnabled();
            }
            parent = parent.getParentFragment();
        }
        return false;
    }

    public boolean isRefreshEnabled() {
        return getArguments() != null && getArguments().getBoolean(KEY_PARENT_REFRESH, false);
    }

    /**
     * The cid given, else (ChannelActivity gives "") the cid of the link the screen was opened with.
     */
    public String getCid() {
        String cid = getArguments() == null ? "" : getArguments().getString(KEY_CID, "");
        if (cid.isEmpty() && getActivity() instanceof com.qianfanyun.base.base.BaseActivity) {
            cid = ((com.qianfanyun.base.base.BaseActivity) getActivity()).getValueFromScheme(KEY_CID);
        }
        return cid;
    }

    public int getChannelId() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_CHANNEL_ID, 0);
    }

    /**
     * The heading: the tab's name, else the title given.
     */
    public String getTitle() {
        if (getArguments() == null) {
            return "";
        }
        String tabName = getArguments().getString(KEY_TOP_TAB_NAME);
        return !TextUtils.isEmpty(tabName) ? tabName : getArguments().getString(KEY_TITLE, "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void init() {
        super.init();
        tvTitle = getView().findViewById(R.id.tv_channel_title);
        tvTitle.setText(getTitle());
    }

    public ChannelChildDelegateAdapter adapter;

    /**
     * The find column (cid 2) is the discover page; any other shows its modules from the server.
     */
    @Override
    public void lazyLoad() {
        if ("2".equals(getCid())) {
            getChildFragmentManager().beginTransaction().replace(R.id.fl_channel_content, DiscoveryFragment.newInstance(getArguments())).commitAllowingStateLoss();
            return;
        }
        RecyclerView recyclerView = new RecyclerView(context);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        ((ViewGroup) getView().findViewById(R.id.fl_channel_content)).addView(recyclerView);
        loadModules();
    }

    public void loadModules() {
        loadingView.showLoading(false);
        ApiClient.getInstance().create(ChannelService.class).getChannelData(getCid(), getChannelId(), 0).enqueue(new ApiCallback<BaseEntity<ChannelModuleEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable throwable, int ret) {
                showFailed(ret);
            }

            @Override
            public void onOtherRet(BaseEntity<ChannelModuleEntity> entity, int ret) {
                showFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ChannelModuleEntity> entity) {
                ChannelModuleEntity data = entity.getData();
                if (data == null || !data.hasModuleData()) {
                    loadingView.noData();
                    return;
                }
                loadingView.dismissLoadingView();
                adapter.cleanData();
                adapter.addData(data.getTop());
                adapter.addData(data.getHead());
                adapter.addData(data.getFeed());
            }
        });
    }

    private void showFailed(int ret) {
        loadingView.showFailed(ret);
        loadingView.setOnFailedClickListener(v -> loadModules());
    }
}
