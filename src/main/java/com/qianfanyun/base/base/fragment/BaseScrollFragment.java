package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page under a ScrollableLayout (a tab of a home page): inflates getLayoutId with a LoadingView
 * laid over it, binds its views with bindView, calls init once the activity exists, and reports
 * becoming visible or hidden in the pager.
 */
public abstract class BaseScrollFragment extends Fragment implements ScrollableHelper.ScrollableFragment {

    public Context context;
    public View rootView;
    public LoadingView loadingView;
    public Module module;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Builds the page and starts loading its data.
     */
    public abstract void init();

    @Override
    public abstract View getScrollableView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        rootView = inflater.inflate(getLayoutId(), frame, false);
        frame.addView(rootView);
        loadingView = new LoadingView(inflater.getContext());
        frame.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /**
     * Binds the @BindView fields and @OnClick methods to the inflated layout.
     */
    public void bindView() {
        if (unbinder == null && rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindView();
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // already unbound
            }
            unbinder = null;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View view = getScrollableView();
        return view != null && view.canScrollVertically(direction);
    }

    /**
     * Reloads the page's data.
     */
    public void refreshData() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * The page's tab was tapped again while shown.
     */
    public void onReselect() {
    }

    public void setModule(Module module) {
        this.module = module;
    }
}
