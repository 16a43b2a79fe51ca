/*
 * Builds the fragment's view by reflection from its own type arguments. The first is the binding
 * class, whose static inflate(LayoutInflater, ViewGroup, boolean) is invoked; the second is the
 * view model class, taken from a ViewModelProvider owned by this fragment. The binding's root is
 * wrapped in a FrameLayout under a LoadingView that starts hidden. init runs in onViewCreated,
 * after binding, viewModel and mLoadingView are all set.
 */
package com.qianfanyun.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.wedgit.LoadingView;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment made of view binding B (its inflate) under a loading cover, with view model VM; init
 * then builds it.
 */
public abstract class BaseBindingFragment<B extends ViewBinding, VM extends ViewModel> extends Fragment {

    public B binding;
    public VM viewModel;
    public LoadingView mLoadingView;
    public Context mContext;

    public abstract void init();

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();
        // Works only when the concrete fragment extends this class directly with concrete type
        // arguments; a raw or intermediate generic subclass makes this cast or the argument lookup
        // fail.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        try {
            binding = (B) ((Class<?>) type.getActualTypeArguments()[0])
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (Exception e) {
            // Any reflection failure, such as a binding class without that inflate, is rethrown
            // unchecked, so the fragment crashes instead of showing an empty view.
            throw new IllegalStateException(e);
        }
        // The view model is kept for this fragment's lifetime and survives configuration changes.
        viewModel = new ViewModelProvider(this).get((Class<VM>) type.getActualTypeArguments()[1]);
        FrameLayout root = new FrameLayout(mContext);
        root.addView(binding.getRoot());
        mLoadingView = new LoadingView(mContext);
        root.addView(mLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The cover starts hidden; subclasses show it while they load.
        mLoadingView.dismissLoadingView();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
