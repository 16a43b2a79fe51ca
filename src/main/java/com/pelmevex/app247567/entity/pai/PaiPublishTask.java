/*
 * Tracks the background publish of a moment through uploadData's file list. getFileUploadTasks
 * makes an upload task for each file not in state 2, paired with a callback that sets that file to
 * state 3. The progress methods count files in state 2, plus one final step for the moment itself
 * once taskState is STATE_SUCCESS.
 */
package com.pelmevex.app247567.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import publish.FileUploadTask;
import publish.PublishTask;

/**
 * The background publish of a moment: its files, then the moment.
 */
public class PaiPublishTask extends PublishTask {

    public PaiPublishPageData uploadData = new PaiPublishPageData();

    public PaiPublishTask(String taskId) {
        super(taskId);
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        List<FileUploadTask> tasks = new ArrayList<>();
        for (final FileEntity file : uploadData.fileEntityList) {
            // Files already in state 2 are left out, so building the tasks again does not queue
            // them a second time.
            if (file.getUploadState() != 2) {
                tasks.add(new FileUploadTask(file, () -> file.setUploadState(3)));
            }
        }
        return tasks;
    }

    @Override
    public double getTotalProgress() {
        // One unit per file plus one for the moment; for example, 3 files give a total of 4.
        return uploadData.fileEntityList.size() + 1;
    }

    @Override
    public double getCurrentProgress() {
        int done = 0;
        for (FileEntity file : uploadData.fileEntityList) {
            if (file.getUploadState() == 2) {
                done++;
            }
        }
        // Example with 3 files: 2 in state 2 before success gives 2 of 4; all 3 done after success
        // gives 4 of 4.
        return done + (taskState == STATE_SUCCESS ? 1 : 0);
    }
}
