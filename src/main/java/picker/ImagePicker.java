/*
 * The single instance holds one request's settings. start turns them into JsUploadOptions and
 * PhotoSelector settings, opens the picker, then puts the settings back to their defaults, so the
 * next request doesn't inherit them.
 */
package picker;

import com.qianfanyun.base.entity.js.JsUploadOptions;

/**
 * Opens the photo picker (through PhotoSelector) for one request: selectType 0 pictures, 1
 * videos, 2 both; singleMode picks one file; maxCount at most that many.
 */
public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private int selectType;
    private boolean singleMode;
    private int maxCount = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setSelectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    public ImagePicker setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void start(ImagePickCallback callback) {
        JsUploadOptions options = new JsUploadOptions();
        // singleMode wins over maxCount, and a count below 1 becomes 1: maxCount 0 asks for 1
        // file, and singleMode with maxCount 5 also asks for 1.
        options.setNum(singleMode ? 1 : Math.max(1, maxCount));
        PhotoSelector.getInstance().setOptions(options).setEnableCrop(false).setSelectType(selectType).start(callback);
        selectType = 0;
        singleMode = false;
        maxCount = 9;
    }
}
