package com.pelmevex.app247567.activity.photo.editpic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmevex.app247567.activity.photo.editpic.core.IMGMode;
import com.qianfanyun.base.entity.photo.FileEntity;

import callback.DataCallback;

/**
 * One page of the picture editor: the picture of a picked file. The drawing, mosaic and crop tools
 * are a separate editor SDK that is not part of this build, so this page is a plain stand-in: it
 * only shows the picture, stays in IMGMode.NONE and leaves the file unedited.
 */
public class EditCollectView extends FrameLayout {

    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private FileEntity file;
    private ImageView imageView;
    private DataCallback<IMGMode> modeCallback;

    /**
     * Shows file's picture; modeCallback hears each change of the tool in use.
     */
    public void bindData(Context context, FileEntity file, DataCallback<IMGMode> modeCallback) {
        this.file = file;
        this.modeCallback = modeCallback;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        Glide.with(this).load(file.getPath()).into(imageView);
        // a tap opens the picture editor; the edited picture's file takes the place of the original
        imageView.setOnClickListener(v -> {
            imageedit.EditPicCallbackManager.Holder.INSTANCE.callback = path -> {
                this.file.setPath(path);
                this.file.setHasEdited(true);
                Glide.with(this).load(path).into(imageView);
            };
            android.content.Intent intent = new android.content.Intent().setClassName(getContext(),
                    "com.pelmevex.app247567.activity.photo.editpic.EditPicActivity");
            intent.putExtra("path", this.file.getPath());
            getContext().startActivity(intent);
        });
        if (modeCallback != null) {
            modeCallback.getData(IMGMode.NONE);
        }
    }

    /**
     * Ends the tool in use (back to IMGMode.NONE).
     */
    public void finishEditing() {
        if (modeCallback != null) {
            modeCallback.getData(IMGMode.NONE);
        }
    }

    /**
     * Writes the edited picture back to the file; the callback hears whether that worked. Nothing
     * is edited on this page, so the file stays as it is.
     */
    public void saveEditedImage(DataCallback<Boolean> callback) {
        if (callback != null) {
            callback.getData(file != null);
        }
    }
}
