/*
 * Loads this column's module data for its tab and channel, maps the response's ext target and
 * content type to one of eight display types, and fills one of three frames with a matching child
 * fragment: a novel page, a draw-style or grid video list, a Pangolin novel or other fragment, or
 * an embedded web page. loadInitialData registers on the event bus and calls requestData. A
 * successful response sets contentType and fragmentTag, then showCurrentContent attaches the
 * content. Every lifecycle override reads those two fields and calls PangolinVideoManager only for
 * type 2, plus destroy for types 4 and 5. Login and logout events reload web types.
 */
package com.pelmevex.app247567.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.pangolin.CloudGameActivity;
import com.pelmevex.app247567.activity.pangolin.NovelActivity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.pelmevex.app247567.util.ValueUtils;
import com.pelmevex.app247567.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;

import novel.NovelPageManager;

import java.util.List;
import java.util.Map;

import pangolin.PangolinVideoManager;
import pangolin.VideoListener;

import callback.ApiCallback;

import service.ModuleService;

import retrofit2.Call;

import network.ApiClient;

import preference.PreferenceHelper;

public class TopNovelOrVideoFragment extends BaseColumnFragment {
    /**
     * Container for novel pages, types 4 and 5, and web pages. They all use the fragment_container
     * id, so each attach replaces the earlier child there.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    /**
     * Frame for the draw-style video child (type 2), attached by id fl_container.
     */
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    /**
     * Frame for the grid video child (type 3).
     */
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Starts without a type suffix. Until a response arrives contentType stays 1, so no Pangolin
     * call ever uses this initial value.
     */
    public String fragmentTag = "TopNovelOrVideoFragment";


    public String title;
    /**
     * Last value from setUserVisibleHint. Hints that arrive before contentType becomes 2 are not
     * forwarded, so attachVideoPlayer replays this value once the video child exists.
     */
    public boolean userVisible = false;
    /**
     * page and requestId go into every module request unchanged; this class never modifies them.
     */
    public int page = 1;
    public String requestId = "0";
    /**
     * The default of 1 means lifecycle and login handlers make no type-specific call before the
     * first response.
     */
    public int contentType = 1; //1:novel; 2:video; 3:grid video; 4,5:pangolin content; 6,7,8:web page
    /**
     * link and title are read from the response ext and used only by web types 6 to 8; an empty
     * link there ends in the -1 error view.
     */
    public String link;


    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public void onModuleUpdated(Module module) {

    }

    @Override
    public int getTopMargin() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public void loadInitialData() {
        // The isRegistered check keeps a repeated loadInitialData from registering twice.
        // Registration lets the onEventMainThread handlers receive login events until onDestroy
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        requestData();
    }

    /**
     * Shows loading, then requests this tab's module data, sending the stored select_name
     * preference (empty string if unset) with tabId, channelId, page and requestId. Failures and
     * non-success returns go to showErrorView with their code, whose tap retries this same
     * request. On success the ext fields choose the display type.
     */
    private void requestData() {
        loadingView.showLoading(false);
        String selectName = PreferenceHelper.getInstance().getString("select_name", "");
        ApiClient.getInstance().create(ModuleService.class).getModuleData(tabId, channelId, page, requestId, selectName, ValueUtils.INSTANCE.getValue()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int error_code) {
                showErrorView(error_code);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int error_code) {
                showErrorView(error_code);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // If data or ext is missing, the catch below prints the exception and shows
                    // the error view.
                    int contentTypes = data.getData().getExt().getTarget_id();
                    int content_type = data.getData().getExt().getContent_type();
                    link = data.getData().getExt().getLink();
                    title = data.getData().getExt().getTitle();
                    // Mapping by target_id, then content_type: 1 gives 1 whatever content_type is;
                    // 2 gives 2 or 3; 3 gives 4 or 5; any other target gives 6, 7 or 8. For
                    // example target_id 3 with content_type 0 gives 5, and target_id 0 with
                    // content_type 2 gives 7. Only content_type 1 (and 2 for web) is singled out;
                    // every other value falls to the last branch.
                    if (contentTypes == 1) {//网文
                        contentType = 1;
                    } else if (contentTypes == 2) {//视频
                        if (content_type == 1) {
                            contentType = 2;
                        } else {
                            contentType = 3;
                        }
                    } else if (contentTypes == 3) {
                        if (content_type == 1) {
                            contentType = 4;
                        } else {
                            contentType = 5;
                        }
                    } else {
                        if (content_type == 1) {
                            contentType = 6;
                        } else if (content_type == 2) {
                            contentType = 7;
                        } else {
                            contentType = 8;
                        }
                    }

                    // The tag is the base name plus the type, so every type-2 load gives
                    // "TopNovelOrVideoFragment2".
                    // Attach and lifecycle calls always pass whatever tag is current.
                    fragmentTag = "TopNovelOrVideoFragment" + contentType;

                    // Loading is dismissed before showCurrentContent so that a login prompt or -1
                    // error set inside it is not cleared afterwards. Exceptions thrown while
                    // attaching also land in the catch below.
                    loadingView.dismissLoadingView();
                    showCurrentContent();

                    // Hands the module data to the inherited onModuleDataLoaded; an exception
                    // earlier in the try skips this call.
                    onModuleDataLoaded(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorView(-1);
                }
            }

            @Override
            public void onAfter() {
                finishRefresh();
            }
        });
    }

    /**
     * -1 is the local code for a web type with no link or an unreadable response and gets a fixed
     * message; other codes use
     * the standard failed view. Tapping either state repeats the whole request.
     */
    public final void showErrorView(int errorCode) {
        if (errorCode == -1) {
            loadingView.showFailedWithMessage(false, "出错啦~");
        } else {
            loadingView.showFailed(false, errorCode);
        }
        // Each call sets the retry listener again. A tap reruns requestData, which shows loading
        // and works out the type anew.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Packs tab and channel ids, the in-channel flag and the channel auth entity into the
     * arguments; the web branch of showCurrentContent reads tab_id back from them.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        TopNovelOrVideoFragment newsFragment = new TopNovelOrVideoFragment();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unregistering, releases the Pangolin child for the last type: type 2 through the
        // destroy video method, types 4 and 5 through destroyFragment, both keyed by the current
        // fragmentTag. Other types, grid video 3 included, get no Pangolin call.
        MyApplication.getBus().unregister(this);
        if (contentType == 2)
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        else if (contentType == 4 || contentType == 5)
            PangolinVideoManager.getInstance().destroyFragment(fragmentTag);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause, visibility hint and hidden changes are forwarded only for type 2. They
        // are keyed by fragmentTag so the manager reaches the video child attached under that tag.
        if (contentType == 2) {
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentType == 2) {
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (contentType == 2) {
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (contentType == 2) {
            // hidden is passed through unchanged, so true means the fragment has just been hidden.
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    @Override
    public void onDataReset() {

    }

    @Override
    public void onVideoRefresh() {
        // Refresh reaches only the draw video list; other types ignore it.
        if (contentType == 2) {
            PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_Refresh, fragmentTag, false);
        }
    }

    @Override
    public void onNoDataRefresh() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }


    public final void showCurrentContent() {
        // Resets the shared webShown flag and hides all three frames, then reveals the one frame
        // for contentType and attaches its child. A value outside 1 to 8 leaves every frame
        // hidden.
        webShown = false;
        hideAllFrames(); // 先隐藏所有Frame
        switch (contentType) {
            case 1:
                // The disclaimer call runs on each type-1 display, before the novel page is
                // attached.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                attachNovelPage();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                attachVideoPlayer();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                attachGridVideo();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                attachOtherFragment();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                attachNovelFragment();
                break;
            case 6:
            case 7:
            case 8:
                // Web types require login. Without it the loading view shows a go-login prompt
                // whose tap opens login, and the method returns with all frames hidden. A later
                // LoginEvent reruns requestData, which reaches this branch again once logged in.
                if (!LoginManager.getInstance().isLogin()) {
                    loadingView.showCustomEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AgreementLinks.startLogin(context);
                        }
                    });
                    return;
                }

                // TextUtils.isEmpty covers both null and empty, so either one shows the -1 error
                // instead of a blank page.
                if (!TextUtils.isEmpty(link)) {
                    webShown = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // The web page gets the tab_id argument and is stored as currentFragment; this
                    // is the only place that field is assigned.
                    SystemWebViewFragment webViewFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                    currentFragment = webViewFragment;
                    webViewFragment.setEmbedded(true);

                    // commitAllowingStateLoss lets the commit run even when the response arrives
                    // after the fragment saved its state, where a plain commit throws; the
                    // transaction may then be lost on restore.
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                } else {
                    showErrorView(-1);
                }
                break;
            default:
                break;
        }
    }

    public final void hideAllFrames() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    /**
     * Stays null until a web type is shown, and a later load that shows another type does not
     * clear it.
     */
    public Fragment currentFragment;

    public Fragment getCurrentFragment() {
        if (currentFragment != null) {
            return currentFragment;
        }
        return null;
    }

    /**
     * Type 5: the Pangolin novel fragment is keyed by the current tag, which lets onDestroy
     * release it with destroyFragment.
     */
    public final void attachNovelFragment() {
        // 替换fragment_container中的Fragment实现
        Fragment novelFragment = PangolinVideoManager.getInstance().getNovelFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, novelFragment).commitAllowingStateLoss();
    }

    /**
     * Type 1: the novel page comes from NovelPageManager without a tag, and onDestroy makes no
     * call for it.
     */
    public final void attachNovelPage() {
        // 替换fragment_container中的Fragment实现
        Fragment novelFragment = NovelPageManager.getInstance().getNovelPageFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, novelFragment).commitAllowingStateLoss();
    }

    /**
     * Type 4: uses the same container and the same tag keying as the type-5 novel fragment.
     */
    public final void attachOtherFragment() {
        // 使用fragment_container显示特定于此ID的内容
        Fragment specificFragment = PangolinVideoManager.getInstance().getOtherFragment(fragmentTag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, specificFragment).commitAllowingStateLoss();
    }

    /**
     * Type 2: every callback of this listener does nothing; the manager builds the fragment under
     * the current tag.
     */
    public final void attachVideoPlayer() {
        // 显示视频播放器并加载视频
        Fragment videoFragment = PangolinVideoManager.getInstance().getDrawVideoFragment(fragmentTag, true, true, new VideoListener() {
            @Override
            public void onPageChange(int state) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickLike(boolean isLike, Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {
            }

            @Override
            public void onPageSelected(int state, Map<String, Object> map) {
            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onVideoReplay(Map<String, Object> map) {

            }

            @Override
            public void onClickFollow(boolean isFollow, Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onPageShow(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {

            }

            @Override
            public void onLikeChanged(boolean isLike) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> params) {

            }
        });
        // Replays the stored visibility hint right after the fragment is built and before the
        // transaction commits, because hints received while contentType was not 2 were skipped.
        PangolinVideoManager.getInstance().callVideoMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, videoFragment).commitAllowingStateLoss();
    }

    /**
     * Type 3: unlike the draw list, this listener updates the loading view from the SDK's own
     * request results.
     */
    public final void attachGridVideo() {
        // 显示网格视频并加载
        Fragment videoFragment = PangolinVideoManager.getInstance().getGridVideoFragment(fragmentTag, new VideoListener() {
            @Override
            public void onPageChange(int state) {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClickLike(boolean isLike, Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {
            }

            @Override
            public void onPageSelected(int state, Map<String, Object> map) {
            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {
                Logger.log("===", map.toString());

            }

            @Override
            public void onClickAuthorName(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onVideoReplay(Map<String, Object> map) {

            }

            @Override
            public void onClickFollow(boolean isFollow, Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onPageShow(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                // The SDK's error code goes straight to the standard failed view.
                loadingView.showFailed(false, code);
            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {
                // Acts only while the loading view is showing: a non-empty list dismisses it, and
                // a null or empty list shows the empty state.
                if (loadingView != null && loadingView.isShowing()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onLikeChanged(boolean isLike) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> params) {

            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, videoFragment).commitAllowingStateLoss();
    }


    /**
     * Static, so all instances share one flag. It is true only while the last instance to run
     * showCurrentContent ended up attaching a web page.
     */
    public static boolean webShown = false;

    public void onEventMainThread(LoginEvent event) {
        // Login and logout reload only web types. Logging in turns the go-login prompt into the
        // page, and logging out brings the prompt back.
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            requestData();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            requestData();
        }
    }
}
