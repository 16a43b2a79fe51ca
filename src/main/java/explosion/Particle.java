/*
 * Animates the explosion of one view's picture: a ValueAnimator running from 0 to 1 over 1024 ms
 * with an accelerating curve. The constructor samples a 15 by 15 grid of colors from the bitmap
 * and gives each dot a start point, a random speed and a radius. Each frame invalidates container,
 * and draw(canvas) is called from the container's drawing. Each dot is drawn at start plus speed
 * times t, plus a fall that grows with t squared, while it fades and shrinks.
 */
package explosion;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.Random;

/**
 * The explosion of one view: its picture cut into small dots that fly apart, fall and fade while
 * the animation runs; container redraws on each frame.
 */
public class Particle extends ValueAnimator {

    /**
     * 15 dots per side, so 225 dots per explosion.
     */
    private static final int GRID = 15;
    private static final long DURATION = 1024;

    private final View container;
    private final Rect bound;
    private final Paint paint = new Paint();
    private final float[][] dots;
    private final int[] colors;

    public Particle(View container, Bitmap bitmap, Rect bound) {
        this.container = container;
        // Copying keeps the caller's Rect unchanged; subtracting the container's screen position
        // turns the screen bound into container coordinates.
        this.bound = new Rect(bound);
        int[] location = new int[2];
        container.getLocationOnScreen(location);
        this.bound.offset(-location[0], -location[1]);
        Random random = new Random(System.currentTimeMillis());
        dots = new float[GRID * GRID][];
        colors = new int[GRID * GRID];
        // Cell size of the grid; a 150 by 90 bound gives w 10 and h 6, so the first dot samples
        // pixel (5, 3).
        float w = bound.width() / (float) GRID;
        float h = bound.height() / (float) GRID;
        // Row i and column j map to array index i * 15 + j in both dots and colors. The x speed
        // lies between minus and plus the bound's width; the y speed lies between -1.6 and 0.4
        // times its height, so most dots start upward.
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                int x = (int) (j * w + w / 2);
                int y = (int) (i * h + h / 2);
                // A null bitmap or a sample point outside it gives color 0, which has alpha 0, so
                // that dot draws nothing.
                colors[i * GRID + j] = bitmap != null && x < bitmap.getWidth() && y < bitmap.getHeight() ? bitmap.getPixel(x, y) : 0;
                // start x, start y, speed x, speed y, radius
                dots[i * GRID + j] = new float[]{this.bound.left + x, this.bound.top + y,
                        (random.nextFloat() - 0.5f) * bound.width() * 2, (random.nextFloat() - 0.8f) * bound.height() * 2,
                        Math.max(1f, Math.min(w, h) / 2)};
            }
        }
        setFloatValues(0f, 1f);
        setInterpolator(new AccelerateInterpolator(0.6f));
        setDuration(DURATION);
        // Each animation frame asks container to redraw, which is what moves the dots.
        addUpdateListener(animation -> this.container.invalidate());
    }

    /** Draws the dots where they are at this moment of the animation. */
    public void draw(Canvas canvas) {
        // Before start() the animated value is not meaningful, so nothing is drawn.
        if (!isStarted()) {
            return;
        }
        float t = (float) getAnimatedValue();
        // The fall grows with t squared: at t = 0.5 it is one bound height, at t = 1 four.
        float gravity = bound.height() * 4 * t * t;
        for (int i = 0; i < dots.length; i++) {
            float[] dot = dots[i];
            int color = colors[i];
            paint.setColor(color);
            // Alpha falls linearly to 0 at t = 1 while the radius shrinks to half.
            paint.setAlpha((int) (android.graphics.Color.alpha(color) * (1f - t)));
            canvas.drawCircle(dot[0] + dot[2] * t, dot[1] + dot[3] * t + gravity, dot[4] * (1f - t / 2), paint);
        }
    }
}
