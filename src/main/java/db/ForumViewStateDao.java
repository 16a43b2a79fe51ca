package db;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Saved scroll positions of thread pages, by thread id (so a reopened thread goes back to where
 * the user was).
 */
public class ForumViewStateDao {

    private static final String PREFS = "forum_view_state";

    private static SharedPreferences prefs() {
        return ApplicationUtils.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved state of thread tid, or null. */
    public static ForumViewStateEntity getForumViewState(int tid) {
        SharedPreferences sp = prefs();
        if (!sp.contains("y_" + tid)) {
            return null;
        }
        ForumViewStateEntity entity = new ForumViewStateEntity();
        entity.setTid(tid);
        entity.setScrollY(sp.getInt("y_" + tid, 0));
        entity.setType(sp.getInt("t_" + tid, 0));
        return entity;
    }

    public static void saveForumViewState(int tid, int scrollY, int type) {
        prefs().edit().putInt("y_" + tid, scrollY).putInt("t_" + tid, type).apply();
    }

    public static void update(ForumViewStateEntity entity) {
        if (entity != null) {
            saveForumViewState(entity.getTid(), entity.getScrollY(), entity.getType());
        }
    }
}
