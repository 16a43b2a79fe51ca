/*
 * Shows a bitmap scaled to fit and centred, and records finger strokes in the bitmap's own pixel
 * coordinates. In DOODLE mode strokes are plain coloured lines; in MOSAIC mode they are painted
 * with a pixelated or blurred copy of the picture; in CLIP mode touches move a crop rectangle.
 * onDraw works out the fit matrix and its inverse, and onTouchEvent uses that inverse to map
 * touches back onto the picture. saveBitmap, doClip and doRotate flatten the strokes into a new
 * bitmap, and setBitmap then clears the strokes and resets the crop frame. setImageBitmap must be
 * called before saveBitmap, doClip or doRotate.
 */
package com.pelmevex.app247567.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor: the picture fitted in the view, with strokes drawn by finger in DOODLE
 * (the pen's colour) or MOSAIC mode (coarse squares or blur), each undoable; in CLIP mode a drag
 * moves the nearest corner of the crop frame, doClip crops, doRotate turns the picture a quarter.
 * saveBitmap gives the picture with everything drawn on it.
 */
public class IMGView extends View {

    /**
     * Colour and mosaic style are copied when the finger goes down, so later pen or style changes
     * leave existing strokes as they are.
     */
    private static class Stroke {
        final Path path = new Path();
        final boolean mosaic;
        final int color;
        final MskStyleMode style;

        Stroke(boolean mosaic, int color, MskStyleMode style) {
            this.mosaic = mosaic;
            this.color = color;
            this.style = style;
        }
    }

    /**
     * original stays as it was opened, for resetClip; bitmap is the working picture, which doClip
     * and doRotate replace.
     */
    private Bitmap original;
    private Bitmap bitmap;
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke under the finger, null between gestures.
     */
    private Stroke current;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = 0xFFFFFFFF;
    private final RectF clip = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * Maps view coordinates to bitmap pixels; it is refreshed on each onDraw and is the identity
     * until the first draw.
     */
    private final Matrix inverse = new Matrix();
    private IMGListeners.MaskStateListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoodleMaskListener(IMGListeners.MaskStateListener listener) {
        this.listener = listener;
    }

    public void setImageBitmap(Bitmap image) {
        original = image;
        setBitmap(image);
    }

    /**
     * Strokes are dropped because they are either already flattened into image or belong to the
     * previous picture; the crop frame becomes the whole picture, for example 0,0,800,600.
     */
    private void setBitmap(Bitmap image) {
        bitmap = image;
        strokes.clear();
        clip.set(0, 0, image.getWidth(), image.getHeight());
        notifyUndo();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * Changes the mode without a redraw, unlike setMode.
     */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        this.mode = mode;
        mosaicStyle = style;
    }

    public void undoDoodle() {
        undo(false);
    }

    public void undoMosaic() {
        undo(true);
    }

    /**
     * Removes only the newest stroke of the given kind; with strokes doodle, mosaic, doodle,
     * undoMosaic removes the middle one, and it does nothing if no stroke of that kind exists.
     */
    private void undo(boolean mosaic) {
        for (int i = strokes.size() - 1; i >= 0; i--) {
            if (strokes.get(i).mosaic == mosaic) {
                strokes.remove(i);
                break;
            }
        }
        notifyUndo();
        invalidate();
    }

    /**
     * Reports for each kind whether any stroke of that kind is still left to undo.
     */
    private void notifyUndo() {
        if (listener == null) {
            return;
        }
        boolean doodle = false;
        boolean mosaic = false;
        for (Stroke stroke : strokes) {
            doodle |= !stroke.mosaic;
            mosaic |= stroke.mosaic;
        }
        listener.onUndoStateChanged(doodle);
        listener.onMosaicUndoStateChanged(mosaic);
    }

    /** Puts the crop frame back around the whole picture. */
    public void cancelClip() {
        if (bitmap != null) {
            clip.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Back to the picture as it was opened. */
    public void resetClip() {
        if (original != null) {
            setBitmap(original);
        }
    }

    /**
     * clip is in bitmap pixels and is truncated to ints: clip 10.7, 20.2, 110.9, 70.5 cuts from
     * 10,20 a region 100 wide and 50 high.
     */
    public void doClip() {
        if (bitmap == null || clip.width() < 1 || clip.height() < 1) {
            return;
        }
        Bitmap whole = saveBitmap();
        setBitmap(Bitmap.createBitmap(whole, (int) clip.left, (int) clip.top, (int) clip.width(), (int) clip.height()));
    }

    public void doRotate() {
        if (bitmap == null) {
            return;
        }
        Matrix rotate = new Matrix();
        // Turns the picture a quarter clockwise; createBitmap with this matrix swaps the sides, so
        // 400x300 becomes 300x400.
        rotate.postRotate(90);
        Bitmap whole = saveBitmap();
        setBitmap(Bitmap.createBitmap(whole, 0, 0, whole.getWidth(), whole.getHeight(), rotate, true));
    }

    /** The picture with its strokes. */
    public Bitmap saveBitmap() {
        // The strokes are drawn on a fresh copy, so bitmap itself stays without them.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawStrokes(canvas);
        return out;
    }

    private void drawStrokes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        float unit = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 100f;
        for (Stroke stroke : strokes) {
            if (stroke.mosaic) {
                paint.setShader(mosaicShader(stroke.style));
                paint.setStrokeWidth(unit * 6);
            } else {
                paint.setShader(null);
                paint.setColor(stroke.color);
                paint.setStrokeWidth(unit);
            }
            canvas.drawPath(stroke.path, paint);
        }
        paint.setShader(null);
    }

    /**
     * Shrinks the picture and stretches it back to full size: COMMONMSK uses a factor of 24
     * without filtering, so a 1200 px wide picture becomes 50 px and then 24 px hard squares; BLUR
     * uses 8 with filtering, which gives a soft blur. Math.max keeps tiny pictures from scaling to
     * zero.
     */
    private Shader mosaicShader(MskStyleMode style) {
        int factor = style == MskStyleMode.BLUR ? 8 : 24;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor),
                Math.max(1, bitmap.getHeight() / factor), style == MskStyleMode.BLUR);
        Bitmap big = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), style == MskStyleMode.BLUR);
        return new BitmapShader(big, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Fits and centres the picture: a 2000x1500 bitmap in a 1080x1920 view gets scale 0.54, is
        // drawn 1080x810, and is moved down 555 px.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        matrix.invert(inverse);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawStrokes(canvas);
        if (mode == IMGMode.CLIP) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            // Divided by scale because the canvas is scaled, so the frame is 2 screen pixels wide.
            paint.setStrokeWidth(2 / scale);
            canvas.drawRect(clip, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in NONE mode lets the parent handle the touch, for example to page
        // between pictures.
        if (bitmap == null || mode == IMGMode.NONE) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // Touches outside the picture are clamped to its edge, so strokes and the frame stay on
        // the picture.
        float x = Math.max(0, Math.min(bitmap.getWidth(), point[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), point[1]));
        if (mode == IMGMode.CLIP) {
            // The nearer vertical edge and the nearer horizontal edge move separately, which drags
            // the nearest corner; each edge stays at least 1 px from its opposite edge.
            if (Math.abs(x - clip.left) < Math.abs(x - clip.right)) {
                clip.left = Math.min(x, clip.right - 1);
            } else {
                clip.right = Math.max(x, clip.left + 1);
            }
            if (Math.abs(y - clip.top) < Math.abs(y - clip.bottom)) {
                clip.top = Math.min(y, clip.bottom - 1);
            } else {
                clip.bottom = Math.max(y, clip.top + 1);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The stroke is added at finger-down so it shows while drawing; undo listeners hear
            // about it only at ACTION_UP.
            current = new Stroke(mode == IMGMode.MOSAIC, penColor, mosaicStyle);
            current.path.moveTo(x, y);
            strokes.add(current);
        } else if (current != null) {
            current.path.lineTo(x, y);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                current = null;
                notifyUndo();
            }
        }
        invalidate();
        return true;
    }
}
