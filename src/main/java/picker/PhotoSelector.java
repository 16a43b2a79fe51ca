package picker;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the photo picker (NewPhotoActivity) for one request and hands its outcome back: the
 * picker screen calls onSelected with the picked files, or onCancel when it is left without a
 * choice. Each request is set up anew (options, crop, camera, media kind, cancel callback) before
 * start.
 */
public class PhotoSelector {

    public static final String EXTRA_MAX_NUM = "PHOTO_NUM";
    public static final String EXTRA_ENABLE_CROP = "enable_crop";
    public static final String EXTRA_MAX_DURATION = "max_duration";
    public static final String EXTRA_CAMERA_MODE = "camera_mode";
    public static final String EXTRA_SHOW_TAKE_PHOTO = "show_take_photo";
    public static final String EXTRA_SELECT_TYPE = "select_type";

    /**
     * Told when the picker is closed without a selection.
     */
    public interface CancelCallback {
        void cancel();
    }

    private static PhotoSelector instance;

    private JsUploadOptions options;
    private boolean enableCrop;
    /** -1: the caller allows the camera (拍照), shown when showTakePhoto; 0 (default): it doesn't. */
    private int cameraMode;
    private boolean showTakePhoto = true;
    /** 0: pictures only, 1: videos only, 2 (default): both. */
    private int selectType = 2;
    private CancelCallback cancelCallback;
    private SelectResultListener resultListener;

    private PhotoSelector() {
    }

    public static synchronized PhotoSelector getInstance() {
        if (instance == null) {
            instance = new PhotoSelector();
        }
        return instance;
    }

    public PhotoSelector setOptions(JsUploadOptions options) {
        this.options = options;
        return this;
    }

    public PhotoSelector setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PhotoSelector setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public PhotoSelector setShowTakePhoto(boolean showTakePhoto) {
        this.showTakePhoto = showTakePhoto;
        return this;
    }

    public PhotoSelector setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    public PhotoSelector setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Opens the picker; listener gets the picked files.
     */
    public void start(SelectResultListener listener) {
        this.resultListener = listener;
        Context context = ApplicationUtils.getApplication();
        Intent intent = new Intent(context, NewPhotoActivity.class);
        intent.putExtra(EXTRA_MAX_NUM, options != null ? Math.max(1, options.getNum()) : 1);
        intent.putExtra(EXTRA_MAX_DURATION, options != null ? options.getMaxDuration() : 0);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(EXTRA_CAMERA_MODE, cameraMode);
        intent.putExtra(EXTRA_SHOW_TAKE_PHOTO, showTakePhoto);
        intent.putExtra(EXTRA_SELECT_TYPE, selectType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Called by the picker with the chosen files; no more than the options allow are passed on.
     */
    public void onSelected(List<FileEntity> files) {
        SelectResultListener listener = resultListener;
        int max = options != null ? Math.max(1, options.getNum()) : Integer.MAX_VALUE;
        List<FileEntity> result = new ArrayList<>();
        if (files != null) {
            for (FileEntity file : files) {
                if (result.size() >= max) {
                    break;
                }
                result.add(file);
            }
        }
        reset();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Called by the picker when it is closed without a choice.
     */
    public void onCancel() {
        CancelCallback callback = cancelCallback;
        reset();
        if (callback != null) {
            callback.cancel();
        }
    }

    private void reset() {
        options = null;
        enableCrop = false;
        cameraMode = 0;
        showTakePhoto = true;
        selectType = 2;
        cancelCallback = null;
        resultListener = null;
    }
}
