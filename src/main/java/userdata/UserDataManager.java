package userdata;

import android.view.View;

/**
 * Reading task of the logged-in user on a post page: the page's thread (task id), the progress
 * view it shows in, and whether the page is ready. Scrolling the page counts as reading while it
 * runs.
 */
public class UserDataManager {

    private static UserDataManager instance;

    private String taskId;
    private View progressView;
    private boolean pageReady;
    private boolean running;
    private int scrollCount;

    public static synchronized UserDataManager getInstance() {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    /** Whether a user is logged in (the account's state). */
    public boolean isLogin() {
        return account.LoginManager.getInstance().isLogin();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void attachProgressView(View view) {
        this.progressView = view;
    }

    public void bindTaskProgress(View view, String taskId) {
        this.progressView = view;
        this.taskId = taskId;
    }

    public void setPageReady(boolean ready) {
        this.pageReady = ready;
        if (ready) {
            running = true;
        }
    }

    /**
     * The page scrolled: counts while the task runs on a ready page.
     */
    public void onWebScroll() {
        if (running && pageReady) {
            scrollCount++;
        }
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /**
     * Starts counting again from zero when force is true.
     */
    public void refresh(boolean force) {
        if (force) {
            scrollCount = 0;
        }
    }

    /**
     * Forgets the task, its view and its count.
     */
    public void clear() {
        taskId = null;
        progressView = null;
        pageReady = false;
        scrollCount = 0;
    }

    /**
     * For a new user (after a sign-in): counting starts again from zero.
     */
    public void refresh() {
        refresh(true);
    }
}
