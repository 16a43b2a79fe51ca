/*
 * Opens the image picker for one image when the add cell is tapped. The result goes to
 * PickImageCallback, which keeps this listener so it can reach the adapter and the activity.
 */
package com.pelmevex.app247567.activity.expression;

import android.view.View;

import picker.ImagePicker;

import listener.NoDoubleClickListener;

public class AddImageListener extends NoDoubleClickListener {

    final ExpressionSortAdapter adapter;

    public AddImageListener(ExpressionSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ImagePicker.getInstance()
                .setSelectType(0)
                .setSingleMode(true)
                .setMaxCount(1).
                start(new PickImageCallback(this));
    }


}
