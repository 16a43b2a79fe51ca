package com.pelmevex.app247567.base;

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

/**
 * Base of the app's own fragments: the view comes from getLayoutId, its @BindView fields are bound
 * to it, then initViews and init build the page. context is the host activity once attached.
 */
public abstract class AppBaseFragment extends Fragment {

    /**
     * The host activity as a Context; set on attach.
     */
    public Context context;

    /**
     * The fragment's view, once made.
     */
    public View rootView;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Builds the views; called once the layout is bound.
     */
    protected void initViews() {
    }

    /**
     * Loads the page; called after initViews.
     */
    protected void init() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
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
}
