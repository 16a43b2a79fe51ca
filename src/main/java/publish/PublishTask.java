package publish;

/**
 * A publish that runs in the background (its files are uploaded, then the content is sent), kept
 * by PublishTaskManager while it runs. State: 0 not started, 1 publishing, 2 published, 3 failed.
 */
public abstract class PublishTask {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PUBLISHING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    protected final String taskId;
    protected volatile int taskState = STATE_IDLE;

    public PublishTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskState() {
        return taskState;
    }

    /**
     * The uploads of the task's files (each can be cancelled).
     */
    public java.util.List<FileUploadTask> getFileUploadTasks() {
        return new java.util.ArrayList<>();
    }

    /**
     * Stops the publish: it leaves the list of running publishes as failed.
     */
    public void cancel() {
        taskState = STATE_FAILED;
        PublishTaskManager.getInstance().removeTask(this);
    }

    /**
     * How many steps the publish has (each file, then the content).
     */
    public abstract double getTotalProgress();

    /**
     * How many of those steps are done.
     */
    public abstract double getCurrentProgress();
}
