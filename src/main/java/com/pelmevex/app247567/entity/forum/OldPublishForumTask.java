/*
 * Gathers the FileEntity lists of every block in pageData.mAddList, makes a FileUploadTask for
 * each file whose upload state is not 2, and measures progress as the files in state 2 plus one
 * step for the finished task. The file list is rebuilt on every call, so the tasks and both
 * progress numbers follow pageData and the file states as they stand at that moment.
 */
package com.pelmevex.app247567.entity.forum;

import com.pelmevex.app247567.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app247567.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import publish.FileUploadTask;
import publish.PublishTask;

/**
 * The background publish of an old-style post: the files of its blocks, then the post.
 */
public class OldPublishForumTask extends PublishTask {

    public OldPublishForumPageData pageData = new OldPublishForumPageData();

    public OldPublishForumTask(String taskId) {
        super(taskId);
    }

    private List<FileEntity> files() {
        List<FileEntity> files = new ArrayList<>();
        for (NewAddImgTextEntity entity : pageData.mAddList) {
            files.addAll(entity.getImagePath());
        }
        return files;
    }

    @Override
    public List<FileUploadTask> getFileUploadTasks() {
        List<FileUploadTask> tasks = new ArrayList<>();
        for (final FileEntity file : files()) {
            if (file.getUploadState() != 2) {
                tasks.add(new FileUploadTask(file, () -> file.setUploadState(3)));
            }
        }
        return tasks;
    }

    @Override
    public double getTotalProgress() {
        return files().size() + 1;
    }

    @Override
    public double getCurrentProgress() {
        int done = 0;
        for (FileEntity file : files()) {
            if (file.getUploadState() == 2) {
                done++;
            }
        }
        // Example: with three files, two of them in state 2, and taskState not STATE_SUCCESS, the
        // current progress is 2 out of a total of 4.
        return done + (taskState == STATE_SUCCESS ? 1 : 0);
    }
}
