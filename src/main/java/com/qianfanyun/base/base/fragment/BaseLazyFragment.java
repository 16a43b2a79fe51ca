package com.qianfanyun.base.base.fragment;

/**
 * A page that loads its data late: initView builds it once its view is made, lazyLoad loads the
 * data the first time the page is shown (at once when lazy loading is off).
 */
public abstract class BaseLazyFragment extends BaseHomeFragment {

    private boolean lazy = true;
    private boolean loaded;

    public void setLazyLoad(boolean lazy) {
        this.lazy = lazy;
    }

    public void initView() {
    }

    /** Builds the page (pages written on this name instead of initView). */
    public void initViews() {
    }

    /** Registers the page for its events; called once its view is made. */
    public void registerEventBus() {
    }

    /** Loads the page's data the first time it shows (pages written on this name instead of lazyLoad). */
    public void lazyInit() {
    }

    @Override
    public void lazyLoad() {
        lazyInit();
    }

    /** The page's layout (pages written on this name instead of getLayoutId). */
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    /** The page's loading cover (the same as loadingView). */
    public com.qianfanyun.base.wedgit.LoadingView mLoadingView;

    @Override
    public android.view.View onCreateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                          android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        mLoadingView = loadingView;
        return view;
    }

    /** Called when the page is paused, and when it shows again once loaded. */
    public void onFragmentPause() {
    }

    public void onFragmentResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    @Override
    public void init() {
        loaded = false;
        initView();
        initViews();
        registerEventBus();
        if (!lazy) {
            loadOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            boolean wasLoaded = loaded;
            loadOnce();
            if (wasLoaded) {
                onFragmentResume();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
