/*
 * Keeps its own copy of the data in items, which the adapter reads whenever a page is built, and
 * drives auto-advance through a main-looper Handler that reposts loopRunnable every LOOP_INTERVAL
 * while looping is true. Page changes reach the indicator through the listener added in init,
 * whether a swipe or the loop made them. setData replaces items, the adapter and the indicator
 * count together, moves the lifecycle observer to the new lifecycle and restarts the loop. The
 * loop is stopped by stopLoop, by ON_DESTROY of the observed lifecycle, and by detaching from the
 * window.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages made from one item layout per data item (bound by an OnBindItemListener), turned
 * every few seconds while looping (startLoop/stopLoop), and stopped for good when the given
 * lifecycle ends.
 */
public class BannerViewPager extends ViewPager {

    /**
     * Fills a page's view (itemView, made from the item layout) with its data item.
     */
    public interface OnBindItemListener<T> {
        void onBind(View itemView, T data, int position);
    }

    /**
     * Milliseconds between automatic page turns, used both for the first delay after startLoop and
     * for each delay after a turn.
     */
    public static final long LOOP_INTERVAL = 3000L;

    /**
     * Bound to the main looper, so loopRunnable and setCurrentItem run on the UI thread whichever
     * thread calls startLoop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter reads this list, not the caller's, so later changes to the caller's list are not
     * shown until setData is called again.
     */
    private final List<Object> items = new ArrayList<>();
    private NormalIndicator indicator;
    /**
     * Read by loopRunnable on every run; stopLoop clears it so a run that is already dequeued does
     * nothing.
     */
    private boolean looping;
    /**
     * Kept so that setData can unregister the observer from this lifecycle before it observes a
     * new one.
     */
    private Lifecycle observedLifecycle;

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        }
    };

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // With zero or one item there is no page to turn to, so the runnable ends without
            // reposting and turns stay off until startLoop runs again.
            if (!looping || items.size() <= 1) {
                return;
            }
            // Wraps from the last page to the first: with 3 items, page 2 gives (2 + 1) % 3 = 0.
            setCurrentItem((getCurrentItem() + 1) % items.size(), true);
            // Reposting itself keeps the cycle going; removeCallbacks in stopLoop breaks it.
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        super(context);
        init();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps the indicator's current dot in step with whichever page becomes selected, by swipe
        // or by the loop.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    /**
     * Shows one page per item of data, each made from layoutId and filled by binder, and starts
     * looping; looping stops when lifecycle is destroyed.
     */
    public <T> BannerViewPager setData(Lifecycle lifecycle, final List<T> data, final int layoutId,
                                       final OnBindItemListener<T> binder) {
        // Cleared before the new adapter is set; a null data list leaves a banner with no pages.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is inflated for every page that ViewPager asks for; views are not
                // reused between positions.
                View itemView = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                if (binder != null) {
                    // The cast is unchecked, but items holds only elements copied from data, which
                    // is a List of T.
                    binder.onBind(itemView, (T) items.get(position), position);
                }
                // The view itself is returned as the page's key, which is what the identity check
                // in isViewFromObject expects.
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Resets the dots to the new page count with the first dot selected.
        if (indicator != null) {
            indicator.setCount(items.size());
            indicator.setCurrent(0);
        }
        // Unregisters from the previous lifecycle so that its destruction can no longer stop this
        // banner.
        if (observedLifecycle != null) {
            observedLifecycle.removeObserver(lifecycleObserver);
        }
        observedLifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        // Always restarts the loop, even after an earlier stopLoop; the first turn comes
        // LOOP_INTERVAL after this call.
        startLoop();
        return this;
    }

    /**
     * The dots that follow this banner's pages.
     */
    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null) {
            // Brings a newly set indicator up to date with the current count and page, since it
            // may be set before or after setData.
            indicator.setCount(items.size());
            indicator.setCurrent(getCurrentItem());
        }
        return this;
    }

    public void startLoop() {
        // Removing first keeps at most one runnable pending, so repeated calls do not make the
        // pages turn faster.
        handler.removeCallbacks(loopRunnable);
        looping = true;
        handler.postDelayed(loopRunnable, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turns when the view leaves the window, so the handler does not keep posting
        // for a detached banner.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
