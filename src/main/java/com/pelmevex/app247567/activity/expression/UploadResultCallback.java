/*
 * Final step of adding an expression. Every outcome of the addExpression request closes the
 * progress dialog and shows a toast, and only success reloads page 1 so the new expression appears
 * in the grid. The activity is reached through the chain UploadCallback, PickImageCallback,
 * AddImageListener, adapter.
 */
package com.pelmevex.app247567.activity.expression;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import callback.ApiCallback;

import retrofit2.Call;

public class UploadResultCallback extends ApiCallback<BaseEntity<EveryBigSmileExpression>> {
    private final UploadCallback uploadCallback;

    public UploadResultCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable e, int code) {
        uploadCallback.dialog.cancel();
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情失败");
    }

    @Override
    public void onSuc(BaseEntity<EveryBigSmileExpression> entity) {
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情成功");
        uploadCallback.dialog.cancel();
        // Reloading from page 1 also restores the add placeholder at the front of the grid.
        uploadCallback.pickCallback.addListener.adapter.activity.loadPage(1);
    }

    @Override
    public void onOtherRet(BaseEntity<EveryBigSmileExpression> entity, int code) {
        uploadCallback.dialog.cancel();
        uploadCallback.pickCallback.addListener.adapter.activity.showToast("上传表情失败");
    }
}
