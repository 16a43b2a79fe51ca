package statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status bar height and icon colour.
 */
public class StatusBarUtils {

    private static final Set<View> PADDED_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * Height of the status bar in pixels (the system dimen, 0 when absent).
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dark status bar icons (for a light title bar).
     */
    public static void setDarkStatusBar(Activity activity) {
        setLightBar(activity, true);
    }

    /**
     * Light (white) status bar icons (for a dark or see-through title bar).
     */
    public static void setLightStatusBar(Activity activity) {
        setLightBar(activity, false);
    }

    private static void setLightBar(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Gives a screen that draws under the status bar a top padding of the status bar's height
     * (once), so its content is not covered.
     */
    public static void adjustStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        android.view.View content = activity.findViewById(android.R.id.content);
        if (content == null || PADDED_VIEWS.contains(content)) {
            return;
        }
        PADDED_VIEWS.add(content);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop() + getStatusBarHeight(activity),
                content.getPaddingRight(), content.getPaddingBottom());
    }
}
