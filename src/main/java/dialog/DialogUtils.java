package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Builders of the app's common dialogs.
 */
public class DialogUtils {

    /**
     * A spinner dialog with the plain "loading" message; callers set their own message.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在加载中...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Same as createProgressDialog.
     */
    public static ProgressDialog create(Context context) {
        return createProgressDialog(context);
    }
}
