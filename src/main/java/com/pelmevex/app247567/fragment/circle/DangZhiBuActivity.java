/*
 * Shows a DangZhiBuFragment in the fl_container layout, building it from the query of the intent's
 * data URI. If that URI has a non-empty "tid", the value is parsed as an int and passed to the
 * fragment together with false; otherwise the factory without a tid is used. init and onNewIntent
 * repeat the same steps, so a new intent replaces the loaded root fragment.
 */
package com.pelmevex.app247567.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtils;

public class DangZhiBuActivity extends BaseActivity {

    /**
     * Stays -1 unless a "tid" query parameter was parsed, and keeps its last parsed value across
     * later intents that lack one.
     */
    public int tid = -1;
    public DangZhiBuFragment fragment;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();

        Uri uri = getIntent().getData();
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                // Integer.valueOf throws NumberFormatException for a non-numeric value; for
                // example "tid=12" gives 12.
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstance(tid, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                tid = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstance(tid, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }
}
