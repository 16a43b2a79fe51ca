/*
 * Lists who may see a post and returns the chosen type string through a callback kept in a static
 * field. navToActivity stores the callback and passes the current choice. onCreateContent reads
 * the show_range list from the shared publish config and adds one tappable row for each entry. If
 * no config is loaded, the screen stays empty and nothing is returned.
 */
package com.pelmevex.app247567.newforum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app247567.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import callback.DataCallback;

/**
 * Who may see a post: the choices of the plate's init config (show_range); a tap hands the chosen
 * type back.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {

    /**
     * Called at most once, by the first row tapped; backing out never calls it.
     */
    private static DataCallback<String> pending;

    public static void navToActivity(Activity activity, String showRange, DataCallback<String> callback) {
        pending = callback;
        Intent intent = new Intent(activity, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String current = getIntent().getStringExtra("show_range");
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null) {
            for (final ShowRangeBean bean : config.show_range) {
                TextView item = new TextView(this);
                item.setPadding(40, 30, 40, 30);
                // The current choice gets a tick, and a price is added when need_cash is not
                // empty; for example, the name Friends with need_cash 5 reads Friends（5元）.
                item.setText((bean.type != null && bean.type.equals(current) ? "✓ " : "") + bean.name
                        + (bean.need_cash == null || bean.need_cash.isEmpty() ? "" : "（" + bean.need_cash + "元）"));
                item.setOnClickListener(v -> {
                    if (pending != null) {
                        // Hands back bean.type as it stands, which may be null.
                        pending.getData(bean.type);
                        pending = null;
                    }
                    finish();
                });
                root.addView(item);
            }
        }
        setContentView(root);
    }
}
