/*
 * Toggles one expression's selection in manage mode and updates its check icon directly. It then
 * adds the item to or removes it from the activity's selectedExpressions, so the list keeps the
 * tap order the remove action relies on. Finally the bottom bar is refreshed.
 */
package com.pelmevex.app247567.activity.expression;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.NoDoubleClickListener;

public class SelectImageListener extends NoDoubleClickListener {

    private final ExpressionSortAdapter adapter;
    private final EveryBigSmileExpression expression;
    private final ImageView imageView;

    public SelectImageListener(ExpressionSortAdapter adapter, EveryBigSmileExpression expression, ImageView imageView) {
        this.adapter = adapter;
        this.expression = expression;
        this.imageView = imageView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The flag is flipped first because the branches below read its new value.
        expression.setSelected(!expression.isSelected());

        if (expression.isSelected()) {
            imageView.setImageResource(R.mipmap.picture_select_blue);
            adapter.activity.selectedExpressions.add(expression);
        } else {
            imageView.setImageResource(R.mipmap.picture_unselect_grey);
            adapter.activity.selectedExpressions.remove(expression);
        }
        adapter.activity.updateBottomText();
    }
}
