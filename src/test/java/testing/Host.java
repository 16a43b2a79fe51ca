package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.WeakHashMap;

/** The host's part that Robolectric leaves out: it shows an activity as a device does. */
public class Host {

    /**
     * Opens the activity: created, started and resumed; then the surfaces of its SurfaceViews are
     * created and the host plays each media data source for 3 s; then it becomes visible.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
        createSurfaces(controller.get().getWindow().getDecorView());
        controllers.put(controller.visible().get(), controller); // the one shown: a change of night mode recreated it
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    /** Another activity opens over it: it is paused and stopped, as on a device; one that finished is destroyed as well. */
    public static void hide(Activity activity) {
        if (activity.isFinishing()) {
            controllers.get(activity).close(); // paused and stopped where it was not yet, then destroyed; once
        } else {
            controllers.get(activity).pause().stop();
        }
    }

    /** It shows again: it is restarted (started) and resumed, as on a device. */
    public static void showAgain(Activity activity) {
        controllers.get(activity).restart().resume();
    }

    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static final Map<WebView, Object> loaded = new WeakHashMap<>();

    /** A device's web view tells its client that the page it was given has loaded; Robolectric's does not. */
    public static void finishPages(View view) {
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            Object page = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL() : web.getLastLoadedUrl();
            if (page != null && loaded.get(view) != page && web.getWebViewClient() != null) {
                loaded.put((WebView) view, page);
                web.getWebViewClient().onPageFinished((WebView) view, ((WebView) view).getUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper until the answers of the server stand-ins (other threads) have arrived. */
    public static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
