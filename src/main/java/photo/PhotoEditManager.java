package photo;

import com.pelmevex.app247567.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app247567.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

import picker.PhotoSelector;

/**
 * The pictures picked in the photo picker while they are being edited (selectedFiles, filled
 * before the edit screen opens) and whether a single picture must be cropped next (needCrop).
 * complete hands them on as the picker's result and closes the picker's screens.
 */
public class PhotoEditManager {

    private static final PhotoEditManager INSTANCE = new PhotoEditManager();

    public final List<FileEntity> selectedFiles = new ArrayList<>();
    public boolean needCrop;

    public static PhotoEditManager getInstance() {
        return INSTANCE;
    }

    public void complete() {
        List<FileEntity> result = new ArrayList<>(selectedFiles);
        reset();
        AppActivityManager.finishActivity(NewEditPicListActivity.class);
        AppActivityManager.finishActivity(NewPhotoActivity.class);
        PhotoSelector.getInstance().onSelected(result);
    }

    public void reset() {
        selectedFiles.clear();
        needCrop = false;
    }
}
