package com.pelmevex.app247567.activity.My;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Detail of one publishing task in the upload list (a moment, a thread or an old-style thread being
 * uploaded). The task is handed over in memory: tasks are live objects the uploader keeps
 * changing.
 */
public class UploadFileDetailActivity extends BaseActivity {

    /**
     * The task the screen opened last shows.
     */
    private static Object pendingTask;

    /**
     * The task shown.
     */
    public Object task;

    /**
     * Opens the detail of task.
     */
    public static void naveToActivity(Context context, Object task) {
        pendingTask = task;
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        task = pendingTask;
    }

    @Override
    protected void onInitData() {
    }
}
