/*
 * Builds each dialog's view as a FrameLayout holding the subclass layout with a LoadingView on
 * top, binds its fields, then runs initView, initData and initListener in that order. setupWindow
 * runs on every onStart while a Dialog exists; bindings are undone in onDestroyView.
 */
package com.pelmevex.app247567.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: the view is made from getLayoutId with a LoadingView over it, its
 * @BindView fields are bound, then initView, initData and initListener run; setupWindow places
 * the window when the dialog starts.
 */
public abstract class BaseDialog extends DialogFragment {

    private LoadingView loadingView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void setupWindow(Dialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated with root as parent for its layout params but not attached, then added first so
        // the LoadingView added after it draws on top.
        root.addView(inflater.inflate(getLayoutId(), root, false));
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Binding comes before the init calls, so those methods see their @BindView fields set.
        unbinder = ButterKnife.bind(this, root);
        initView();
        initData();
        initListener();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; setupWindow then does not
        // run.
        if (getDialog() != null) {
            setupWindow(getDialog());
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once and clears the field, so a second call does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
