/*
 * All uploads and the final publish run on one worker thread, in the order they were queued, so a
 * publish started after files were added waits for their uploads. Each file moves through upload
 * state 0 (queued), 1 (uploading), 2 (uploaded, with origin_url set) and 3 (failed).
 * setUploadState changes the state on the worker and posts the file on the bus from the main
 * thread. The editor and the worker share removedFiles, queuedFiles, cancelled and publishedSteps.
 * Progress is read from the file states in pageData plus publishedSteps.
 */
package publish;

import android.app.Application;
import android.net.Uri;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.newforum.utils.FakeDataManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ApplicationUtils;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.MainHandler;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import api.PublishApi;
import api.UploadApi;
import drafts.DraftHelper;
import event.ReloadEvent;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * The background publish of one post of the post editor. Each picture, video or attachment is
 * uploaded as soon as it is added (addEveryUploadFileTask), one after another; startPublish then
 * waits for them, puts the uploaded addresses in place of the local paths in the body, and sends
 * the post (forum/publish). Every change of a file's upload state is posted on the bus (the file
 * itself, with this task's id); the result is a ReloadEvent (published) or an
 * UploadForumFailedEvent (failed; the draft stays).
 */
public class ForumPublishTask extends PublishTask {

    private static final String TAG = "ForumPublishTask";

    /**
     * Read by the progress methods and by publish; startPublish replaces it with the data to send.
     */
    public PublishForumPageData pageData;
    private boolean needPay;
    private int enterFrom;
    /**
     * -1 means no draft; only a positive id is deleted after publishing.
     */
    private Long draftId = -1L;
    private boolean showResult;
    // One worker, jobs in order; it ends after 30 s idle and starts again for new work, so a
    // finished task keeps no thread and still takes more (a paid publish leaves the editor open).
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "ForumPublishTask");
                thread.setDaemon(true);
                return thread;
            });

    {
        // This block must stay below the executor field: instance initializers run in text order,
        // and above it executor would still be null.
        executor.allowCoreThreadTimeOut(true);
    }
    /**
     * Written from the editor and read on the worker, hence a concurrent set; a file that is added
     * again is taken out of it.
     */
    private final Set<FileEntity> removedFiles = ConcurrentHashMap.newKeySet();
    private final List<FileEntity> queuedFiles = new ArrayList<>();
    /**
     * 0 until the post is sent, then 1, the last step of the progress. Volatile because it is
     * written on the worker and read elsewhere.
     */
    private volatile int publishedSteps;

    public ForumPublishTask(String taskId) {
        super(taskId);
    }

    public void setPublishData(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    /**
     * Queues the upload of file (a picture, video or attachment of this post).
     */
    public void addEveryUploadFileTask(final FileEntity file) {
        // The task id travels with the file on the bus, so listeners can tell which task's file
        // changed.
        file.setTaskId(taskId);
        removedFiles.remove(file);
        synchronized (queuedFiles) {
            queuedFiles.add(file);
        }
        // An uploaded file keeps state 2, and uploadFile returns at once for it; any other state
        // starts again at 0, so a failed file (3) is queued again.
        if (file.getUploadState() != 2) {
            file.setUploadState(0);
        }
        executor.execute(() -> uploadFile(file));
    }

    /**
     * The file was taken out of the post: its upload is not done (or no longer counts).
     */
    public void removeUploadTask(FileEntity file) {
        // uploadFile checks this only before it starts, and publish checks it too; an upload that
        // is already running is not stopped.
        removedFiles.add(file);
        synchronized (queuedFiles) {
            queuedFiles.remove(file);
        }
    }

    private volatile boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
        MyApplication.getBus().post(new event.PublishStateEvent());
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        // A snapshot taken under the lock; cancelling an entry calls removeUploadTask for its
        // file.
        List<FileUploadTask> tasks = new ArrayList<>();
        synchronized (queuedFiles) {
            for (final FileEntity file : queuedFiles) {
                tasks.add(new FileUploadTask(file, () -> removeUploadTask(file)));
            }
        }
        return tasks;
    }

    /**
     * Publishes data once the queued uploads are done. showResult: tell the user the outcome in a
     * toast. draftId: the draft of this post, deleted once it is published.
     */
    public void startPublish(boolean showResult, Long draftId, PublishForumPageData data) {
        this.showResult = showResult;
        this.draftId = draftId;
        this.pageData = data;
        // Progress starts again without the send step, and the task is registered before the work
        // is queued.
        this.publishedSteps = 0;
        taskState = STATE_PUBLISHING;
        PublishTaskManager.getInstance().addTask(this);
        // Queued behind every upload queued so far, so it starts once they have finished.
        executor.execute(this::publish);
    }

    @Override
    public double getTotalProgress() {
        int files = 0;
        if (pageData != null) {
            files = pageData.uploadFiles.size() + pageData.fujianFiles.size();
        }
        // One step for each picture or video and each attachment, plus one for sending: 3 pictures
        // and 1 attachment give 5.
        return files + 1;
    }

    @Override
    public double getCurrentProgress() {
        int done = 0;
        if (pageData != null) {
            for (FileEntity file : pageData.uploadFiles) {
                if (file.getUploadState() == 2) {
                    done++;
                }
            }
            for (FileEntity file : pageData.fujianFiles) {
                if (file.getUploadState() == 2) {
                    done++;
                }
            }
        }
        // Uploaded files plus the send step: with 2 of 3 pictures and the attachment uploaded, and
        // the post not yet sent, this gives 3 of 5.
        return done + publishedSteps;
    }

    private void uploadFile(FileEntity file) {
        // Removed or already uploaded files cost no network call, so the second try in publish
        // skips finished files.
        if (removedFiles.contains(file) || file.getUploadState() == 2) {
            return;
        }
        setUploadState(file, 1);
        try {
            RequestBody fileBody = fileBody(file);
            // No readable file, so the file fails without any request.
            if (fileBody == null) {
                Logger.e(TAG, "no such file " + file.getPath() + " " + file.getFileUri());
                setUploadState(file, 3);
                return;
            }
            // Videos (file type 2) are upload type 1, and pictures and attachments are type 0; the
            // token request and the upload form field use the same type.
            int type = file.getType() == 2 ? 1 : 0;
            UploadApi api = ApiClient.getInstance().create(UploadApi.class);
            // These calls are synchronous, since this runs on the worker; ret 0 in the body means
            // success.
            Response<BaseEntity<String>> token = api.getUploadToken(type).execute();
            if (!token.isSuccessful() || token.body() == null || token.body().getRet() != 0) {
                setUploadState(file, 3);
                return;
            }
            MediaType textType = MediaType.parse("text/plain");
            String tokenText = token.body().getData() == null ? "" : token.body().getData();
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName(file), fileBody);
            Response<BaseEntity<String>> answer = api.uploadFile(RequestBody.create(textType, tokenText),
                    RequestBody.create(textType, "" + type), part).execute();
            if (answer.isSuccessful() && answer.body() != null && answer.body().getRet() == 0
                    && answer.body().getData() != null) {
                // At publish time, this returned address replaces the local path in the body.
                file.setOrigin_url(answer.body().getData());
                setUploadState(file, 2);
            } else {
                setUploadState(file, 3);
            }
        } catch (Exception e) {
            // Any exception, including a content uri that cannot be opened, leaves the file
            // failed; publish tries it once more.
            Logger.e(TAG, "upload failed: " + e);
            setUploadState(file, 3);
        }
    }

    private RequestBody fileBody(FileEntity file) throws Exception {
        MediaType type = MediaType.parse(file.getType() == 0 ? "image/*" : file.getType() == 2 ? "video/*" : "application/octet-stream");
        if (file.getPath() != null && new File(file.getPath()).isFile()) {
            return RequestBody.create(type, new File(file.getPath()));
        }
        if (file.getFileUri() != null) {
            Uri uri = Uri.parse(file.getFileUri());
            if ("file".equals(uri.getScheme()) && uri.getPath() != null && new File(uri.getPath()).isFile()) {
                return RequestBody.create(type, new File(uri.getPath()));
            }
            InputStream in = ApplicationUtils.getApplication().getContentResolver().openInputStream(uri);
            if (in != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // The whole content is read into memory, in 8 KiB chunks, until the end of the
                    // stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return RequestBody.create(type, out.toByteArray());
                } finally {
                    in.close();
                }
            }
        }
        return null;
    }

    private static String fileName(FileEntity file) {
        // The stored file name, else the last part of the path, else "file".
        if (file.getFileName() != null && file.getFileName().length() > 0) {
            return file.getFileName();
        }
        if (file.getPath() != null) {
            return new File(file.getPath()).getName();
        }
        return "file";
    }

    private void setUploadState(final FileEntity file, int state) {
        file.setUploadState(state);
        // The state changes on the calling thread at once; the bus post carries the file itself
        // and runs on the main thread.
        MainHandler.getInstance().post(() -> MyApplication.getBus().post(file));
    }

    /**
     * Runs after the queued uploads (same single thread).
     */
    private void publish() {
        // Kept in a local, so a later setPublishData doesn't change what this run sends.
        final PublishForumPageData data = pageData;
        List<FileEntity> files = new ArrayList<>();
        files.addAll(data.uploadFiles);
        files.addAll(data.fujianFiles);
        // Pictures and videos come first, then attachments. The first file that stays unuploaded
        // stops the publish, and nothing is sent.
        for (FileEntity file : files) {
            if (cancelled) {
                return;
            }
            if (removedFiles.contains(file)) {
                continue;
            }
            if (file.getUploadState() != 2) {
                // once more for a file that failed or was never queued
                file.setTaskId(taskId);
                // Runs synchronously on this thread, so the state is final by the next check.
                uploadFile(file);
            }
            if (file.getUploadState() != 2) {
                fail("文件上传失败，已保存至草稿箱");
                return;
            }
        }
        // the body names pictures by their local paths until they are uploaded
        if (data.items_data.size() > 0 && data.items_data.get(0).content != null) {
            String content = data.items_data.get(0).content;
            for (FileEntity file : data.uploadFiles) {
                // Only pictures with both a local path and an address are handled. String.replace
                // swaps every occurrence, so a path P that appears twice in the body becomes the
                // returned address both times.
                if (file.getType() == 0 && file.getPath() != null && file.getOrigin_url() != null) {
                    content = content.replace(file.getPath(), file.getOrigin_url());
                }
            }
            data.items_data.get(0).content = content;
        }
        // The last check before the request; after this point a cancel no longer stops the send.
        if (cancelled) {
            return;
        }
        try {
            // needPay is sent as 1 or 0. An HTTP error or a missing body gives the default
            // message; a non-zero ret gives the server's text when it has one.
            Response<BaseEntity<ForumPublishResultEntity>> response = ApiClient.getInstance().create(PublishApi.class)
                    .publishForum(needPay ? 1 : 0, data).execute();
            BaseEntity<ForumPublishResultEntity> body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail("发布失败，已保存至草稿箱");
            } else if (body.getRet() != 0) {
                fail(body.getText() == null || body.getText().length() == 0 ? "发布失败，已保存至草稿箱" : body.getText());
            } else {
                succeed(body.getData());
            }
        } catch (Exception e) {
            Logger.e(TAG, "publish failed: " + e);
            fail("网络异常，已保存至草稿箱");
        }
    }

    private void succeed(final ForumPublishResultEntity result) {
        // With every file uploaded, this brings the current progress up to the total.
        publishedSteps = 1;
        taskState = STATE_SUCCESS;
        // The draft is deleted on the worker, before the main-thread notice.
        if (draftId != null && draftId > 0) {
            DraftHelper.deleteDraft(draftId);
        }
        final int tid = result == null ? 0 : result.getTid();
        MainHandler.getInstance().post(() -> {
            FakeDataManager.getInstance().mSendStatus = FakeDataManager.SEND_STATUS_SUCCESS;
            FakeDataManager.getInstance().tid = tid;
            PublishTaskManager.getInstance().removeTask(this);
            ReloadEvent event = new ReloadEvent();
            event.setTid(tid);
            event.setFid(pageData.target_fid);
            event.setTitle(pageData.title);
            MyApplication.getBus().post(event);
            toast("发布成功");
        });
    }

    private void fail(final String reason) {
        // The state is set on the worker at once; the task removal, bus event and toast follow on
        // the main thread.
        taskState = STATE_FAILED;
        MainHandler.getInstance().post(() -> {
            FakeDataManager.getInstance().mSendStatus = FakeDataManager.SEND_STATUS_FAILED;
            PublishTaskManager.getInstance().removeTask(this);
            MyApplication.getBus().post(new UploadForumFailedEvent());
            toast(reason);
        });
    }

    private void toast(String msg) {
        Application app = ApplicationUtils.getApplication();
        // A toast is shown only when startPublish asked for showResult.
        if (showResult && app != null) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
