/*
 * Opens SimileImageDetailActivity with the tapped expression's URL. The adapter sets it on image
 * cells outside manage mode, and it captures the item bound at that moment.
 */
package com.pelmevex.app247567.activity.expression;

import android.view.View;

import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.NoDoubleClickListener;

public class PreviewImageListener extends NoDoubleClickListener {

    private final ExpressionSortAdapter adapter;
    private final EveryBigSmileExpression expression;

    public PreviewImageListener(ExpressionSortAdapter adapter, EveryBigSmileExpression expression) {
        this.adapter = adapter;
        this.expression = expression;
    }

    @Override
    public void onNoDoubleClick(View v) {
        SimileImageDetailActivity.naveToActivity(adapter.getAdapterContext(), expression.getUrl());
    }
}
