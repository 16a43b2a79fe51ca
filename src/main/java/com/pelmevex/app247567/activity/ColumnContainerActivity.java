/*
 * Hosts one column fragment opened from a VIEW intent whose URI carries the column's type, id,
 * name and extra value. ColumnFragmentFactory builds the fragment from those query values and it
 * is added to the root container, with its name shown as the toolbar title. Bad input closes the
 * activity.
 */
package com.pelmevex.app247567.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.ColumnFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;

public class ColumnContainerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    public int columnType;
    public int columnId;
    public String columnName;
    /**
     * All four fields are filled only from the VIEW intent's URI; otherwise they keep their
     * defaults and the title is set to null.
     */
    public String columnExtra;

    public void goBack(View v) {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_column_container);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tv_toolbar_title);
        try {
            if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    // Integer.parseInt throws on a missing or non-numeric colType or colId. The
                    // catch then closes the activity.
                    columnType = Integer.parseInt(uri.getQueryParameter("colType"));
                    columnId = Integer.parseInt(uri.getQueryParameter("colId"));
                    columnName = uri.getQueryParameter("colName");
                    columnExtra = uri.getQueryParameter("colExtra");
                    BaseLazyFragment fragment = ColumnFragmentFactory.createFragment(columnType, columnId, columnName, columnExtra, 0, false, null, null);
                    // Lazy loading is turned off because the fragment is visible as soon as it is
                    // added.
                    fragment.setLazyLoad(false);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // Runs even after a failure or a launch without a URI, in which case columnName is still
        // null.
        tv_toolbar_title.setText(columnName);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Closes directly rather than calling the superclass, so any back handling in BaseActivity
        // is skipped.
        finish();
    }
}
