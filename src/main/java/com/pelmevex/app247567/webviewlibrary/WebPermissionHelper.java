package com.pelmevex.app247567.webviewlibrary;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers a web page's request for the camera or microphone: the resources whose Android
 * permission the app holds are granted, the request is denied when none is.
 */
public class WebPermissionHelper {

    public static final String RESOURCE_VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";
    public static final String RESOURCE_AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";

    /** A page's permission request of either web view (system or X5). */
    public interface Request {
        String[] getResources();

        void grant(String[] resources);

        void deny();
    }

    public static void handlePermissionRequest(Context activity, Request request) {
        if (request == null) {
            return;
        }
        if (activity == null) {
            request.deny();
            return;
        }
        List<String> granted = new ArrayList<>();
        String[] resources = request.getResources();
        if (resources != null) {
            for (String r : resources) {
                String permission = null;
                if (RESOURCE_VIDEO_CAPTURE.equals(r)) {
                    permission = android.Manifest.permission.CAMERA;
                } else if (RESOURCE_AUDIO_CAPTURE.equals(r)) {
                    permission = android.Manifest.permission.RECORD_AUDIO;
                }
                if (permission == null
                        || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(r);
                }
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }
}
