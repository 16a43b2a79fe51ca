package publish;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The publishes running in the background (allTasks), and the screen in front (attachActivity /
 * detachActivity, told by the app as screens start and stop) on which their results are shown.
 */
public class PublishTaskManager {

    private static final PublishTaskManager INSTANCE = new PublishTaskManager();

    public final List<PublishTask> allTasks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> attachedActivity = new WeakReference<>(null);

    public static PublishTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(PublishTask task) {
        if (!allTasks.contains(task)) {
            allTasks.add(task);
        }
    }

    public void removeTask(PublishTask task) {
        allTasks.remove(task);
    }

    public void attachActivity(Activity activity) {
        attachedActivity = new WeakReference<>(activity);
    }

    public void detachActivity(Activity activity) {
        if (attachedActivity.get() == activity) {
            attachedActivity = new WeakReference<>(null);
        }
    }
}
