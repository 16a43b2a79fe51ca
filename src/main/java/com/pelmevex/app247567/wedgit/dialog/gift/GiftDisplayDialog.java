/*
 * A small non-modal dialog that shows a sent gift: the sender's avatar and name, the gift name
 * after a string-resource prefix, the gift cover and the count. Callers set the entity and a
 * stacking index through setDisplayData before show. initData fills the views from the entity, and
 * setupWindow uses the index to place the window at the left edge. The window neither takes focus
 * nor blocks touches outside it, so the screen underneath stays usable.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.base.BaseDialog;
import com.pelmevex.app247567.entity.gift.GiftDisplayEntity;
import com.pelmevex.app247567.util.AssetUtil;
import com.pelmevex.app247567.util.ImageLoadUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class GiftDisplayDialog extends BaseDialog {

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.sdv_gift_cover)
    SimpleDraweeView sdvGiftCover;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    private GiftDisplayEntity displayEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_toast;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With no entity set, the views keep whatever the layout gives them.
        if (displayEntity != null) {
            ImageLoadUtil.loadImage(sdvAvatar, Uri.parse(displayEntity.getAvatar()));
            tvUserName.setText(displayEntity.getUserName());
            tvGiftName.setText(getString(R.string.send_gift) + displayEntity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(displayEntity.getGiftCover()));
            // A count of 3 displays as ×3.
            tvGiftNum.setText("×" + displayEntity.getGiftCount());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void setupWindow(Dialog dialog) {
        // Assigns the flags field outright, replacing any flags already set on the window instead
        // of adding to them.
        dialog.getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        dialog.getWindow().getAttributes().x = AssetUtil.dp2px(getContext(), 15.0F);
        // Each index step moves the window 55dp down. For example, index 2 gives a y offset of
        // 110dp, so several toasts stack without overlapping.
        dialog.getWindow().getAttributes().y = AssetUtil.dp2px(getContext(), 55.0F) * index;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private int index = 0;

    public void setDisplayData(GiftDisplayEntity displayEntity, int index) {
        this.displayEntity = displayEntity;
        this.index = index;
    }

    /**
     * Commits only when the fragment is not yet added. A second call on a shown instance does
     * nothing.
     */
    public void show(FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, getClass().getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes the fragment through a transaction that allows state loss. Nothing happens when it
     * has no FragmentManager or is not added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (isAdded()) {
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
