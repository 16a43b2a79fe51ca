/*
 * Offers camera capture or an image picker for a web page's file input and answers each pending
 * WebView or X5 callback at most once. The setters store a callback after answering any older one
 * with null. A button launches its picker through a one-off registration on the hosting
 * ComponentActivity's result registry and dismisses the dialog. The registered handler feeds
 * onActivityResult, which turns the result into a Uri and calls deliver. Cancelling the dialog, or
 * finding no activity, delivers null instead.
 */
package com.pelmevex.app247567.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * File chooser of a web page (&lt;input type=file&gt;): take a photo or pick from the album. The
 * page's callback (system or X5 web view) gets the chosen file when the picker returns (through
 * the activity's result registry), or null when the dialog is cancelled, so the page can ask again.
 */
public class PhotoDialog extends Dialog {

    /**
     * Request codes that tell the two pickers apart in onActivityResult and in the registry key.
     */
    public static final int REQUEST_ALBUM = 0x5101;
    public static final int REQUEST_CAMERA = 0x5102;

    private android.webkit.ValueCallback<Uri[]> webCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5Callback;
    private boolean picking;
    /**
     * Content URI of the empty MediaStore row the camera writes into, kept until the camera result
     * decides whether it stays or is deleted.
     */
    private Uri cameraUri;

    public PhotoDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button camera = new Button(context);
        camera.setText("拍照");
        camera.setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // An empty image row is inserted so the camera has a target for the full-size
                // photo; if the insert throws, the camera starts without EXTRA_OUTPUT.
                cameraUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (Exception e) {
                cameraUri = null;
            }
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            start(intent, REQUEST_CAMERA);
        });
        Button album = new Button(context);
        album.setText("从相册选择");
        album.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            start(intent, REQUEST_ALBUM);
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        root.addView(camera, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(album, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Cancel (back key, outside tap, the cancel button, or start finding no activity) answers
        // the page with null; plain dismiss does not.
        setOnCancelListener(d -> deliver(null));
    }

    public void setWebFileCallback(android.webkit.ValueCallback<Uri[]> callback,
                                   android.webkit.WebChromeClient.FileChooserParams params) {
        // Answers any callback still waiting from an earlier request with null before replacing
        // it, so none is left unanswered.
        deliver(null);
        webCallback = callback;
    }

    public void setX5FileCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                  com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        deliver(null);
        x5Callback = callback;
    }

    private void start(Intent intent, int requestCode) {
        Context context = getContext();
        // Unwraps ContextWrapper layers until a ComponentActivity is found, since the dialog's
        // context may be a themed wrapper around the activity.
        while (context instanceof android.content.ContextWrapper && !(context instanceof androidx.activity.ComponentActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof androidx.activity.ComponentActivity) {
            try {
                picking = true;
                // One-element array so the result lambda can reach the launcher, which exists only
                // after register returns, and unregister it once the single result arrives.
                final androidx.activity.result.ActivityResultLauncher<Intent>[] holder = new androidx.activity.result.ActivityResultLauncher[1];
                // The nanoTime suffix makes each registration key unique, so a new launch does not
                // collide with a registration still waiting.
                holder[0] = ((androidx.activity.ComponentActivity) context).getActivityResultRegistry().register(
                        "photo_dialog_" + requestCode + "_" + System.nanoTime(),
                        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                        result -> {
                            onActivityResult(requestCode, result.getResultCode(), result.getData());
                            holder[0].unregister();
                        });
                holder[0].launch(intent);
                // dismiss rather than cancel, so the web callback stays pending until the picker's
                // result comes back.
                dismiss();
                return;
            } catch (Exception e) {
                picking = false;
            }
        }
        // Reached when no activity is found or launching throws; cancel then delivers null through
        // the cancel listener.
        cancel();
    }

    /** Hands the result of the picker started here to the page (true when it was ours). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are left to the caller; false tells it this dialog did not handle
        // them.
        if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) {
            return false;
        }
        picking = false;
        Uri uri = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
        // Camera with EXTRA_OUTPUT: on RESULT_OK with no data the photo is the inserted row, so
        // cameraUri is delivered; on any other result the empty row is deleted and null is
        // delivered.
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (uri == null) {
                    uri = cameraUri;
                }
            } else {
                try {
                    getContext().getContentResolver().delete(cameraUri, null, null);
                } catch (Exception ignored) {
                }
            }
            cameraUri = null;
        }
        deliver(uri == null ? null : new Uri[]{uri});
        return true;
    }

    private void deliver(Uri[] result) {
        if (webCallback != null) {
            webCallback.onReceiveValue(result);
            webCallback = null;
        }
        if (x5Callback != null) {
            x5Callback.onReceiveValue(result);
            x5Callback = null;
        }
    }
}
