package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.TaskReplyInfoEntity;

/**
 * Red-packet corner of a post page: the floating frame (shown when show is 1, opening its link on
 * a click) and the reply / like task with its progress ("title progress/total").
 */
public class PostBottomRedPacket extends FrameLayout {

    private final TextView taskText;
    private TaskReplyInfoEntity taskInfo;
    private String floatIcon;
    private String floatDirect;

    public PostBottomRedPacket(Context context) {
        this(context, null);
    }

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        taskText = new TextView(context);
        taskText.setGravity(Gravity.CENTER);
        addView(taskText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (!TextUtils.isEmpty(floatDirect)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(floatDirect));
                    intent.setPackage(getContext().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** show 1 shows the frame with its icon address and link, anything else hides it. */
    public void setFloatFrame(int show, String icon, String direct) {
        floatIcon = icon;
        floatDirect = direct;
        setVisibility(show == 1 ? VISIBLE : GONE);
    }

    public void bindTaskReplyInfo(TaskReplyInfoEntity info) {
        taskInfo = info;
    }

    public void updateTaskProgress(TaskReplyInfoEntity info) {
        if (info == null) {
            return;
        }
        taskInfo = info;
        taskText.setText(textOf(info));
    }

    public void setTaskInfo(TaskReplyInfoEntity info) {
        taskInfo = info;
    }

    public void showTaskInfo(TaskReplyInfoEntity info) {
        updateTaskProgress(info);
        if (info != null) {
            setVisibility(VISIBLE);
        }
    }

    public void updateTaskInfo(TaskReplyInfoEntity info) {
        updateTaskProgress(info);
    }

    /** Shows the task line after a reply, with the new progress. */
    public void showTaskTip(TaskReplyInfoEntity info) {
        showTaskInfo(info);
    }

    /** The reply task last bound (null when the post has none). */
    public TaskReplyInfoEntity getReplyPackageTaskInfo() {
        return taskInfo;
    }

    private static String textOf(TaskReplyInfoEntity info) {
        String title = info.getTitle() == null ? "" : info.getTitle();
        return title + " " + info.getProgress() + "/" + info.getTotal();
    }
}
