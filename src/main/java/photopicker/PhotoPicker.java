package photopicker;

import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import picker.PhotoSelector;
import picker.PickerOptions;
import picker.SelectResultListener;

/**
 * Builder of one photo picker request. The setters describe the request; setOnSelectedListener,
 * its last call, opens the picker (through PhotoSelector), and the listener gets the files chosen
 * there. Each request starts from the defaults again.
 */
public class PhotoPicker {

    /**
     * Receives the files chosen in the picker.
     */
    public interface OnSelectedListener {
        void onSelected(List<FileEntity> fileEntities);
    }

    private static final PhotoPicker INSTANCE = new PhotoPicker();

    /**
     * -1: the picker offers the camera; 0: it doesn't.
     */
    private int cameraMode = -1;
    private int maxCount = 9;
    private boolean supportVideo;
    private boolean showTakePhoto = true;
    private boolean hideAlbum;
    private boolean photoFirst = true;
    private PickerOptions.Picker.Style style = PickerOptions.Picker.Style.DEFAULT;
    private PickerOptions.Picker.Theme theme = PickerOptions.Picker.Theme.DEFAULT;
    private PickerOptions.Picker.Filter filter = PickerOptions.Picker.Filter.ALL;

    public static PhotoPicker getInstance() {
        return INSTANCE;
    }

    public PhotoPicker setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public PhotoPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoPicker setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
        return this;
    }

    public PhotoPicker setShowTakePhoto(boolean showTakePhoto) {
        this.showTakePhoto = showTakePhoto;
        return this;
    }

    public PhotoPicker setHideAlbum(boolean hideAlbum) {
        this.hideAlbum = hideAlbum;
        return this;
    }

    public PhotoPicker setPhotoFirst(boolean photoFirst) {
        this.photoFirst = photoFirst;
        return this;
    }

    public PhotoPicker setStyle(PickerOptions.Picker.Style style) {
        this.style = style;
        return this;
    }

    public PhotoPicker setTheme(PickerOptions.Picker.Theme theme) {
        this.theme = theme;
        return this;
    }

    public PhotoPicker setFilter(PickerOptions.Picker.Filter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Opens the picker for the request set up so far (at most maxCount files, the camera as
     * cameraMode and showTakePhoto allow); listener gets the chosen files.
     */
    public PhotoPicker setOnSelectedListener(final OnSelectedListener listener) {
        JsUploadOptions options = new JsUploadOptions();
        options.setNum(Math.max(1, maxCount));
        PhotoSelector.getInstance().setOptions(options).setEnableCrop(false).setCameraMode(cameraMode)
                .setShowTakePhoto(showTakePhoto).start(new SelectResultListener() {
            @Override
            public void onResult(List<FileEntity> list) {
                if (listener != null) {
                    listener.onSelected(list);
                }
            }
        });
        reset();
        return this;
    }

    private void reset() {
        cameraMode = -1;
        maxCount = 9;
        supportVideo = false;
        showTakePhoto = true;
        hideAlbum = false;
        photoFirst = true;
        style = PickerOptions.Picker.Style.DEFAULT;
        theme = PickerOptions.Picker.Theme.DEFAULT;
        filter = PickerOptions.Picker.Filter.ALL;
    }
}
