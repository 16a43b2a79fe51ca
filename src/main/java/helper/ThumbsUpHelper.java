package helper;

import android.widget.Toast;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * Shows what a like earned: the task it advanced, when the server names one.
 */
public class ThumbsUpHelper {

    public static void handle(ThumbsUpEntity entity) {
        if (entity == null || entity.getTask_info() == null || entity.getTask_info().getTitle() == null) {
            return;
        }
        Toast.makeText(ApplicationUtils.getApplication(), entity.getTask_info().getTitle(), Toast.LENGTH_SHORT).show();
    }
}
