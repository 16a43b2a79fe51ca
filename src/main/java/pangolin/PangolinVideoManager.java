package pangolin;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;

import java.util.HashMap;
import java.util.Map;

/**
 * Start of the 穿山甲 (Pangolin) content SDK with the ids of SDK_CSJ_Setting.json, and the pages it
 * gives (draw and grid videos, collected videos, short dramas, novels), each kept under its host's
 * tag so that the host's later calls (resume, pause, visibility, refresh, destroy) reach it.
 */
public class PangolinVideoManager {

    private static final PangolinVideoManager INSTANCE = new PangolinVideoManager();

    private final Map<String, PangolinFeedFragment> pages = new HashMap<>();

    public static PangolinVideoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, String appId, boolean privacyAgreed, String siteId,
                                  String appName, String debug, String settingFile, String appNamePinyin,
                                  int versionCode) {
        DPSdk.init(application, appId == null ? "" : appId, application.getString(R.string.host));
    }

    /** The full-screen (draw) video page; hideClose hides its close button, hideTitle is kept for the SDK's channel name, which this page has not. */
    public Fragment createFullVideoFragment(String tag, boolean hideClose, boolean hideTitle, VideoListener listener) {
        return keep(tag, PangolinFeedFragment.newInstance("draw", PangolinFeedFragment.MODE_DRAW, hideClose), listener);
    }

    public Fragment getDrawVideoFragment(String tag, boolean hideClose, boolean hideTitle, VideoListener listener) {
        return createFullVideoFragment(tag, hideClose, hideTitle, listener);
    }

    public Fragment createGridVideoFragment(String tag, VideoListener listener) {
        return keep(tag, PangolinFeedFragment.newInstance("grid", PangolinFeedFragment.MODE_GRID, true), listener);
    }

    public Fragment getGridVideoFragment(String tag, VideoListener listener) {
        return createGridVideoFragment(tag, listener);
    }

    /** The user's collected videos. */
    public Fragment createCollectVideoFragment(String tag) {
        return keep(tag, PangolinFeedFragment.newInstance("favourite", PangolinFeedFragment.MODE_COLLECT, true), null);
    }

    /** The SDK's novels. */
    public Fragment getNovelFragment(String tag) {
        return keep(tag, PangolinFeedFragment.newInstance("novel", PangolinFeedFragment.MODE_NOVEL, true), null);
    }

    /** The SDK's other content: short dramas. */
    public Fragment getOtherFragment(String tag) {
        return keep(tag, PangolinFeedFragment.newInstance("drama", PangolinFeedFragment.MODE_GRID, true), null);
    }

    private synchronized Fragment keep(String tag, PangolinFeedFragment page, VideoListener listener) {
        page.setListener(listener);
        pages.put(tag, page);
        return page;
    }

    /** Passes type on to the page kept under tag; value is the visibility hint or the hidden state. */
    public synchronized void callVideoMethod(VideoMethodType type, String tag, boolean value) {
        PangolinFeedFragment page = pages.get(tag);
        if (page == null) {
            return;
        }
        switch (type) {
            case MethodType_Resume:
                page.resumePlay();
                break;
            case MethodType_Pause:
                page.pausePlay();
                break;
            case MethodType_UserVisibleHint:
                if (value) {
                    page.resumePlay();
                } else {
                    page.pausePlay();
                }
                break;
            case MethodType_HiddenChanged:
                if (value) {
                    page.pausePlay();
                } else {
                    page.resumePlay();
                }
                break;
            case MethodType_Refresh:
                page.refresh();
                break;
            case MethodType_Destroy:
                destroyFragment(tag);
                break;
        }
    }

    public synchronized void destroyFragment(String tag) {
        PangolinFeedFragment page = pages.remove(tag);
        if (page != null) {
            page.playing = null;
        }
    }
}
