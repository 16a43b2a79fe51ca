/*
 * Binds each grid cell of ExpressionSortActivity, drawing the add cell for the placeholder whose
 * path is "add" and the loaded image for every other item. On each bind, the activity's manageMode
 * decides whether tapping the image selects it (SelectImageListener) or previews it
 * (PreviewImageListener). Listeners are rebuilt on every bind, so they hold the item currently
 * shown in that recycled cell.
 */
package com.pelmevex.app247567.activity.expression;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import image.ImageOptions;
import image.ImageLoader;

import java.util.List;

public class ExpressionSortAdapter extends BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> {

    /**
     * Shared with the listener classes, which reach selectedExpressions, updateBottomText,
     * loadPage and categoryId through it.
     */
    final ExpressionSortActivity activity;

    public ExpressionSortAdapter(ExpressionSortActivity activity, int layoutResId, List<EveryBigSmileExpression> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Gives the listeners and upload callbacks a context for dialogs and for starting activities.
     */
    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, EveryBigSmileExpression item) {
        RelativeLayout addView = helper.getView(R.id.iv_add);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageView selectImageView = helper.getView(R.id.iv_select);
        if (item.getPath().equals("add")) {
            addView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            addView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.Companion.loadImage(imageView, item.getUrl(), ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).build());

        }

        if (activity.manageMode) {
            selectImageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new SelectImageListener(this, item, selectImageView));
            // The check icon follows the item's own selected flag, so it stays correct when the
            // cell is rebound.
            if (item.isSelected()) {
                selectImageView.setImageResource(R.mipmap.picture_select_blue);
            } else {
                selectImageView.setImageResource(R.mipmap.picture_unselect_grey);
            }
        } else {
            selectImageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new PreviewImageListener(this, item));
        }
        addView.setOnClickListener(new AddImageListener(this));

        // Called for each bound cell so the bottom bar matches selectedExpressions after any
        // redraw.
        activity.updateBottomText();
    }


}
