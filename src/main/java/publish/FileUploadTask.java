package publish;

import com.qianfanyun.base.entity.photo.FileEntity;

/**
 * The upload of one file of a publish task; cancelUpload takes the file out of the task.
 */
public class FileUploadTask {

    private final FileEntity file;
    private final Runnable onCancel;

    public FileUploadTask(FileEntity file, Runnable onCancel) {
        this.file = file;
        this.onCancel = onCancel;
    }

    public void cancelUpload() {
        if (onCancel != null) {
            onCancel.run();
        }
    }
}
