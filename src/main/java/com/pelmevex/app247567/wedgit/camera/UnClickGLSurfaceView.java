package com.pelmevex.app247567.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The camera's or the video editor's preview surface; a click on it does nothing of its own (its
 * touches are handed on by the screen).
 */
public class UnClickGLSurfaceView extends GLSurfaceView {

    public UnClickGLSurfaceView(Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The video SDK that sets this surface's renderer is not in this build; without one the
    // surface's callbacks have no GL thread to hand on to.
    @Override
    public void surfaceCreated(android.view.SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(android.view.SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(android.view.SurfaceHolder holder) {
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
