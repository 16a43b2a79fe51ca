package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: the view is made from getLayoutId, its @BindView fields are bound,
 * a LoadingView is laid over it, and init then builds the fragment.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host screen; set in onAttach.
     */
    public Context context;

    /**
     * The same as context.
     */
    public Context mContext;

    /**
     * The loading/failed cover over the fragment's view.
     */
    public LoadingView loadingView;

    /**
     * The same as loadingView.
     */
    public LoadingView mLoadingView;

    /**
     * The fragment's view (its layout under the loading cover); set in onCreateView.
     */
    public View mRootView;

    private Unbinder unbinder;

    /**
     * The fragment's layout.
     */
    public abstract int getLayoutId();

    /**
     * Builds the fragment once its views are bound.
     */
    public void init() {
        initData();
    }

    /** Loads the fragment's data again from its first page (a no-op unless a fragment reloads). */
    public void refreshData() {
    }

    /**
     * Loads the fragment's data; called by the default init.
     */
    protected void initData() {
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
        FrameLayout root = new FrameLayout(inflater.getContext());
        View content = inflater.inflate(getLayoutId(), root, false);
        root.addView(content);
        loadingView = new LoadingView(inflater.getContext());
        mLoadingView = loadingView;
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, root);
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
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
     * Shows fragment in this one's place, in the same container of the host screen.
     */
    public void switchFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(((View) mRootView.getParent()).getId(), fragment)
                .commitAllowingStateLoss();
    }
}
