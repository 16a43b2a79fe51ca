package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;

/**
 * Opens screens by router name and links, through the callback the application registers at
 * start (setCallback).
 */
public class RouterManager {

    private static RouterCallback callback;

    public static void setCallback(RouterCallback routerCallback) {
        callback = routerCallback;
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
}
