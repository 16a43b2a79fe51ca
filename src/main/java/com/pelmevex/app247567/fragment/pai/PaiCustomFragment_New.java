/*
 * Shows a vertical RecyclerView backed by PaiCustomFragment_New_Adapter. init builds the list once
 * from the bound view. The lazy, refresh, reset and scroll-to-top hooks do nothing here.
 * getScrollView hands the base class the list as its scrollable view.
 */
package com.pelmevex.app247567.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static PaiCustomFragment_New newInstance() {

        Bundle args = new Bundle();

        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    /**
     * The layout is vertical and not reversed. The adapter is created with only the context, so
     * nothing here passes it data.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void resetHome() {

    }

    @Override
    public void refreshHome() {

    }

    /**
     * Returns the bound list, which is null after the binding is cleared.
     */
    @Override
    public View getScrollView() {
        return recyclerView;
    }
}
