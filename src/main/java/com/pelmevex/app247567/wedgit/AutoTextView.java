package com.pelmevex.app247567.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.pelmevex.app247567.R;

import java.util.List;

/**
 * 滚动的viewflipper
 */
public class AutoTextView extends ViewFlipper {
	private OnViewChangedListener listener;
	private Context context;

	private boolean customDuration = false;
	private int flipInterval = 3000;
	private int animDuration = 500;

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations(context, attrs, 0);
	}

	private void initAnimations(Context context, AttributeSet attrs,
			int defStyle) {
		// customDuration is always false, so both animations keep the durations from their anim
		// resources; each view stays 3000 ms before the next flip.
		this.context = context;
		// set the duration for which each view is shown
		setFlipInterval(flipInterval);
		// Load animations for when the views switch back and forth
		Animation in = AnimationUtils.loadAnimation(context,
				R.anim.anim_marquee_in);
		if (customDuration)
			in.setDuration(animDuration);
		setInAnimation(in);
		Animation out = AnimationUtils.loadAnimation(context,
				R.anim.anim_marquee_out);
		if (customDuration)
			out.setDuration(animDuration);
		setOutAnimation(out);
	}

	/**
	 * Set the views to animate
	 */
	public void setViews(List<View> views) {
		// A null or empty list leaves the current children and flipping state untouched.
		if (views == null || views.size() == 0) {
			return;
		}

		// 清除已经有的view
		removeAllViews();

		for (int i = 0; i < views.size(); i++) {
			addView(views.get(i));
		}

		// A single view stays still; flipping starts only when there is another view to flip to.
		if (views.size() > 1) {
			startFlipping();
		}
	}

	/* LISTENER METHODS */

	/**
	 * Interface to listen when the flipper changes to a new view.
	 */
	public interface OnViewChangedListener {
		/**
		 * This method will be called always when the flipper shows a new view.
		 * 
		 * @param currentTextView
		 *            the view that is currently being displayed.
		 */
		void onViewChanged(View currentTextView);
	}

	public void setOnViewChangedListener(OnViewChangedListener listener) {
		this.listener = listener;
		// The callback is attached to the in-animation set at construction, so replacing that
		// animation later drops it. A null listener fails at the next animation start.
		getInAnimation().setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Called when the new view will be displayed but it is not
				// visible yet, this is at the beginning of
				// "in" animation.
				// so take the view with getCurrentView() and call the
				// listener.
				AutoTextView.this.listener.onViewChanged(getCurrentView());
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Called at the end of the "in" animation

			}
		});
	}
}
