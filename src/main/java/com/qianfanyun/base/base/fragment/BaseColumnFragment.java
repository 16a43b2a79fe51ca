package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A column (a tab of a channel, or a column opened on its own): its tab and channel come in the
 * arguments "tab_id", "channel_id", "is_in_channel", "channel_auth" and "tab_name"; the first time
 * it is shown loadInitialData loads it.
 */
public abstract class BaseColumnFragment extends BaseLazyFragment {

    public int tabId;
    public int channelId;
    public boolean isInChannel;
    public ChannelAuthEntity channelAuthEntity;
    public String tabName;
    public FloatEntrance floatEntrance;
    /** The column's data of the last load. */
    public ModuleDataEntity.DataEntity moduleData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            isInChannel = args.getBoolean("is_in_channel");
            channelAuthEntity = (ChannelAuthEntity) args.getSerializable("channel_auth");
            tabName = args.getString("tab_name");
        }
    }

    @Override
    public void lazyLoad() {
        loadInitialData();
    }

    public void loadInitialData() {
    }

    /** The view the column shows above its content (none by default). */
    public View getTopView() {
        return null;
    }

    public int getTopMargin() {
        return 0;
    }

    public void onModuleUpdated(Module module) {
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTabName() {
        return tabName;
    }

    public void onDataReset() {
    }

    public void onVideoRefresh() {
    }

    public void onNoDataRefresh() {
    }

    /** Called when a load ends; the column has no pull-to-refresh of its own to end. */
    public void finishRefresh() {
    }

    /** The column's title (its tab name unless a column sets another). */
    public String columnTitle;

    public String getColumnTitle() {
        return columnTitle != null ? columnTitle : tabName;
    }

    /** Called when a load ends (success or not). */
    public void onLoadFinished() {
        finishRefresh();
    }

    /** Called with the first page of a load before it is shown. */
    public void handleFirstPageData(ModuleDataEntity.DataEntity data) {
        onModuleDataLoaded(data);
    }

    /** Drops the column's cached data. */
    public void clearCache() {
    }

    /** Applies the app's config again (the column's look). */
    public void refreshConfig() {
    }

    /** The height of the column's content (0 before it is laid out). */
    public int getContentHeight() {
        return 0;
    }

    public void onModuleDataLoaded(ModuleDataEntity.DataEntity data) {
        moduleData = data;
    }
}
