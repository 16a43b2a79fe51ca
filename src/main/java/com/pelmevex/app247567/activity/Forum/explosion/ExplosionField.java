/*
 * Turns tapped views into particle explosions drawn on an overlay that covers the activity
 * content. addClickListeners walks a view tree and gives every leaf view a shared listener that
 * calls explode. explode snapshots the view into a bitmap, builds a Particle over the view's
 * on-screen rectangle, and keeps it in the particles list. onDraw paints every particle in that
 * list. The view fades out when the animation starts and fades back in when it ends, and the
 * particle is removed from the list at that point.
 */
package com.pelmevex.app247567.activity.Forum.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import explosion.Particle;

/**
 * Full-size overlay that adds itself to the activity's content view when constructed in code (not
 * when inflated from a layout) and draws the
 * running particles. Its context must be an Activity, or the cast in init throws
 * ClassCastException.
 */
public class ExplosionField extends View {
    private static final String TAG = "ExplosionField";
    /**
     * One Canvas is shared by every instance, which is why getViewBitmap locks on it before
     * drawing into it.
     */
    private static final Canvas scratchCanvas = new Canvas();
    /**
     * Created once on first use, then reused for every view that addClickListeners wires up.
     */
    private OnClickListener clickListener;
    private ArrayList<explosion.Particle> particles;
    private Context context;

    public ExplosionField(Context context) {
        super(context);
        this.init(context);
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inflation path skips init, so it must create the particle list itself or onDraw and
        // explode would hit a null list.
        this.particles = new ArrayList();
    }

    /**
     * Only leaf views get the listener; ViewGroups are just descended into, so tapping a
     * container's padding does nothing.
     */
    public void addClickListeners(View root) {
        if(root instanceof ViewGroup) {
            int childCount = ((ViewGroup)root).getChildCount();

            for(int i = 0; i < childCount; ++i) {
                View child = ((ViewGroup)root).getChildAt(i);
                this.addClickListeners(child);
            }
        } else {
            root.setClickable(true);
            root.setOnClickListener(this.getOnClickListener());
        }

    }

    private android.view.View.OnClickListener getOnClickListener() {
        if(this.clickListener == null) {
            this.clickListener = new OnClickListener() {
                public void onClick(View view) {
                    ExplosionField.this.explode(view);
                }
            };
        }

        return this.clickListener;
    }

    private void attachTo(Activity host) {
        // Added as a MATCH_PARENT child of the content frame, so it sits above the existing
        // content and has the same size.
        ViewGroup rootView = (ViewGroup)host.findViewById(android.R.id.content);
        rootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Bitmap getViewBitmap(View v) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must have been laid
        // out before it is exploded.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if(bitmap != null) {
            synchronized(scratchCanvas) {
                scratchCanvas.setBitmap(bitmap);
                v.draw(scratchCanvas);
                // Detaching the bitmap after drawing stops the shared canvas from keeping the last
                // snapshot alive.
                scratchCanvas.setBitmap((Bitmap)null);
            }
        }

        return bitmap;
    }

    public void explode(final View view) {
        Rect rect = new Rect();
        // The global visible rectangle gives the particle the view's position in window
        // coordinates, which matches the full-size overlay.
        view.getGlobalVisibleRect(rect);
        final explosion.Particle particle = new explosion.Particle(this, this.getViewBitmap(view),rect);
        this.particles.add(particle);
        particle.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                view.animate().alpha(1.0F).setDuration(150L).start();
                // The ended animator is the particle this listener was added to, so this removes
                // that particle from the drawn set.
                ExplosionField.this.particles.remove(animator);
            }

            public void onAnimationStart(Animator animation) {
                view.animate().alpha(0.0F).setDuration(150L).start();
            }
        });
        particle.start();
    }

    private void init(Context context) {
        this.context = context;
        this.particles = new ArrayList();
        this.attachTo((Activity)this.getContext());
    }

    /**
     * Draws particles in the order they were added, so later explosions paint over earlier ones.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator iterator = this.particles.iterator();

        while(iterator.hasNext()) {
            explosion.Particle particle = (explosion.Particle)iterator.next();
            particle.draw(canvas);
        }

    }

}
