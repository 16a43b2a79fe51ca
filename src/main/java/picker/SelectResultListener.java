package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Receives the files picked in the photo picker.
 */
public interface SelectResultListener {

    void onResult(List<FileEntity> list);
}
