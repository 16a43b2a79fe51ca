package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the pages the main screen shows as tabs (and of pages shown on their own): the view comes
 * from getLayoutId with its @BindView fields bound, then init builds the page; onSelected is
 * called when its tab is chosen.
 */
public abstract class BaseHomeFragment extends Fragment {

    /**
     * The host activity as a Context; set on attach.
     */
    public Context context;

    /** The same as context. */
    public Context mContext;

    /**
     * Loading / failed / empty cover of the page; pages make it when they use one.
     */
    public LoadingView loadingView;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Builds and loads the page; called once its view is made.
     */
    public void init() {
    }

    /**
     * Called when the page's tab is chosen.
     */
    public void onSelected() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The page's layout under its loading cover, which pages show while their data loads.
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        View view = inflater.inflate(getLayoutId(), root, false);
        root.addView(view);
        if (loadingView == null) {
            loadingView = new LoadingView(inflater.getContext());
        }
        if (loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        root.addView(loadingView, new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        if (module != null) {
            applyModule(module);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Called the first time the page becomes visible, for pages that load late.
     */
    public void lazyLoad() {
    }

    /**
     * Scrolls the page's list back to its top.
     */
    public void scrollToTop() {
    }

    /**
     * Called when the page's bottom tab is chosen again.
     */
    public void onTabSelected() {
    }

    /**
     * Reloads the page's data.
     */
    public void refreshPage() {
    }

    /**
     * The main-screen module (title bar config) this page is shown under; null when shown on its
     * own.
     */
    public void initModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
    }

    /**
     * Shows pageTitle in titleView when one was given (e.g. the "pagettitle" of a link); otherwise
     * the view keeps its text.
     */
    public void setPageTitle(android.widget.TextView titleView, String pageTitle) {
        if (titleView != null && pageTitle != null && pageTitle.trim().length() > 0) {
            titleView.setText(pageTitle);
        }
    }

    /**
     * The configured module (main-screen tab) the page was made for; applied once its view is made.
     */
    public com.qianfanyun.skinlibrary.bean.config.Module module;

    public void setModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
        this.module = module;
    }

    /**
     * Shows the module's look (its title bar) on the page; a page laid out as fragment_module_tab
     * shows the module's tab name.
     */
    public void applyModule(com.qianfanyun.skinlibrary.bean.config.Module module) {
        View name = getView() == null ? null : getView().findViewById(com.pelmevex.app247567.R.id.tv_module_tab_name);
        if (name instanceof android.widget.TextView) {
            ((android.widget.TextView) name).setText(module.getTab_name());
        }
    }

    /**
     * Called when another tab is chosen instead of this page's.
     */
    public void onUnselected() {
    }

    /**
     * Jumps to the list's top and reloads (a double tap on the title bar).
     */
    public void scrollToTopAndRefresh() {
    }

    /**
     * Scrolls smoothly to the list's top and reloads.
     */
    public void smoothScrollToTopAndRefresh() {
    }
}
