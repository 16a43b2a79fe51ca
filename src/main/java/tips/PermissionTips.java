package tips;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wangjing.utilslibrary.AppActivityManager;

/**
 * The banner at the top of the screen that says why a permission is asked while the system's
 * permission dialog is up; hide takes it away.
 */
public class PermissionTips {

    public static final PermissionTips INSTANCE = new PermissionTips();

    private TextView banner;

    public void show(String reason) {
        hide();
        Activity activity = AppActivityManager.getCurrentActivity();
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        banner = new TextView(activity);
        banner.setText("权限使用说明：用于" + reason);
        banner.setBackgroundColor(0xEE333333);
        banner.setTextColor(0xFFFFFFFF);
        banner.setPadding(30, 30, 30, 30);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void hide() {
        if (banner != null && banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }
}
