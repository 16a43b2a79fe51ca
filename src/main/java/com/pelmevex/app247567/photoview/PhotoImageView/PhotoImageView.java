package com.pelmevex.app247567.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * A picture shown whole (fit into the view) from an address; a long press is passed on (e.g. to
 * save it).
 */
public class PhotoImageView extends AppCompatImageView {

    public interface LongClickListener {
        void onLongClick();
    }

    private String imageUrl;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Shows the picture at url: a file on this device at once, a web address once it has been
     * downloaded (then it is that file).
     */
    public void setImageUrl(String url) {
        imageUrl = url;
        java.io.File file = url == null ? null : new java.io.File(url);
        if (file != null && !file.isFile()) {
            Glide.with(this).asFile().load(url).into(new com.bumptech.glide.request.target.CustomTarget<java.io.File>() {
                @Override
                public void onResourceReady(java.io.File resource, com.bumptech.glide.request.transition.Transition<? super java.io.File> transition) {
                    if (url.equals(imageUrl)) {
                        setImageUrl(resource.getPath());
                    }
                }

                @Override
                public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                }
            });
            return;
        }
        Glide.with(this).load(url).into(this);
        if (fileReadyListener != null && file != null) {
            fileReadyListener.onFileReady(file, url);
        }
    }

    private imagelistener.OnFileReadyListener fileReadyListener;

    /** Told when the picture shown is a file on this device. */
    public void setOnFileReadyListener(imagelistener.OnFileReadyListener listener) {
        fileReadyListener = listener;
    }

    /** A tap beside the picture; the picture fills this view, so it is kept for callers only. */
    public void setOutsidePhotoTapListener(v4.OnOutsidePhotoTapListener listener) {
        outsideTapListener = listener;
    }

    private v4.OnOutsidePhotoTapListener outsideTapListener;

    /** Shows the local file at path (the fade is Glide's default either way). */
    public void loadLocalImage(String path, boolean fade) {
        setImageUrl(path);
    }

    /** Same as setImageUrl (a file path or an address). */
    public void loadImage(String path) {
        setImageUrl(path);
    }

    public void setOnTapListener(final imagelistener.OnTapListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onTap());
    }

    public void setOnImageLongClickListener(final LongClickListener listener) {
        if (listener == null) {
            setOnLongClickListener(null);
            return;
        }
        setOnLongClickListener(v -> {
            listener.onLongClick();
            return true;
        });
    }
}
