/*
 * request asks the system only for the permissions not yet granted, and keeps the waiting Request
 * in the static pending field until the activity passes its result to onRequestPermissionsResult.
 * That result is split into granted and denied lists and handed to the Request's answer. answer
 * adds the permissions that were granted before, then calls onGranted, then onDenied, as each list
 * has entries.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: Permissions.with(activity).permission(...).request(callback).
 * Permissions already granted answer at once; otherwise the system asks the user and the
 * activity's result is handed on with onRequestPermissionsResult.
 */
public class Permissions {

    /**
     * Lets onRequestPermissionsResult tell this class's result apart from other results the
     * activity receives.
     */
    public static final int REQUEST_CODE = 0x5150;

    private static Request pending;

    /**
     * False for a null context, so with no activity every permission counts as denied.
     */
    public static boolean isGranted(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // pending is cleared before answering, so a callback that starts a new request keeps that
        // request's own pending.
        Request request = pending;
        pending = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied: permissions
            // [A, B] with results [GRANTED] give granted [A] and denied [B].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        request.answer(granted, denied);
    }

    public static class Request {
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();
        private PermissionCallback callback;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public void request(PermissionCallback callback) {
            this.callback = callback;
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(activity, p)) {
                    missing.add(p);
                }
            }
            // With a null activity nothing can be asked, so every permission is reported denied
            // and never stays false.
            if (missing.isEmpty() || activity == null) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String p : permissions) {
                    (isGranted(activity, p) ? granted : denied).add(p);
                }
                answer(granted, denied);
                return;
            }
            // Set before asking, because the answer arrives later through the static
            // onRequestPermissionsResult.
            pending = this;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }

        void answer(List<String> granted, List<String> denied) {
            if (callback == null) {
                return;
            }
            // The system's lists cover only the permissions that were missing, so the loop
            // re-checks the rest. Asking for CAMERA (granted earlier) and RECORD_AUDIO, with
            // RECORD_AUDIO refused, gives onGranted([CAMERA], false), then
            // onDenied([RECORD_AUDIO], ...).
            List<String> allGranted = new ArrayList<>(granted);
            for (String p : permissions) {
                if (!denied.contains(p) && !allGranted.contains(p)) {
                    (isGranted(activity, p) ? allGranted : denied).add(p);
                }
            }
            if (!allGranted.isEmpty()) {
                callback.onGranted(allGranted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // never is true only when the activity exists and
                // shouldShowRequestPermissionRationale is false for every denied permission; a
                // single denied permission that still shows a rationale makes it false.
                boolean never = false;
                if (activity != null) {
                    never = true;
                    for (String p : denied) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                            never = false;
                        }
                    }
                }
                callback.onDenied(denied, never);
            }
        }
    }
}
