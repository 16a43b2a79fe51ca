package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.ResultCallback;

/**
 * Opens screens by router name and links, through the callback the application registers at
 * start (setCallback).
 */
public class RouterManager {

    private static RouterCallback callback;

    public static void setCallback(RouterCallback routerCallback) {
        callback = routerCallback;
    }

    public static RouterCallback getCallback() {
        return callback;
    }

    /**
     * The class registered for routerClass; null before setCallback or when none is.
     */
    public static Class getActivityClass(QfRouterClass routerClass) {
        return callback == null ? null : callback.getActivityClass(routerClass);
    }

    /**
     * Whether activity is the screen registered for routerClass (false for null).
     */
    public static boolean isTopRoute(Activity activity, QfRouterClass routerClass) {
        if (activity == null) {
            return false;
        }
        Class cls = getActivityClass(routerClass);
        return cls != null && cls.equals(activity.getClass());
    }

    /**
     * An intent for the screen of routerClass; null when it has no class.
     */
    public static Intent getIntent(Context context, QfRouterClass routerClass) {
        Class cls = getActivityClass(routerClass);
        return cls == null ? null : new Intent(context, cls);
    }

    /**
     * Opens the screen of routerClass with extras (NEW_TASK when context is not an Activity).
     */
    public static void start(Context context, QfRouterClass routerClass, Bundle extras) {
        Intent intent = getIntent(context, routerClass);
        if (intent == null) {
            return;
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Intent getRouteIntent(Context context, String url, Bundle extras) {
        return callback == null ? null : callback.getRouteIntent(context, url, extras);
    }

    public static void routeForResult(Context context, String url, int requestCode, int from) {
        if (callback != null) {
            callback.routeForResult(context, url, requestCode, from);
        }
    }

    public static int routeCode(Context context, String url, Boolean isBusinessVersion) {
        return callback == null ? 0 : callback.routeCode(context, url, isBusinessVersion);
    }

    public static void openRoute(Context context, int position, String fid, String title, String desc, int postType,
                                 String forumBeans) {
        if (callback != null) {
            callback.openRoute(context, position, fid, title, desc, postType, forumBeans);
        }
    }

    public static void openMapPicker(Context from, String lat, String lon, String name, boolean openSearch,
                                     String keyWord, ResultCallback<MapAddressResultData> resultCallback) {
        if (callback != null) {
            callback.openMapPicker(from, lat, lon, name, openSearch, keyWord, resultCallback);
        }
    }
}
