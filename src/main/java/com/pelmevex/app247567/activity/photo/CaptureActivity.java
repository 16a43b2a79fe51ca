package com.pelmevex.app247567.activity.photo;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. Scans a QR code. The app's router table (QfRouterClass) names this screen; it keeps the extras its callers put.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Extra "type": 0 for the discovery page's scan.
     */
    public int type;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        showTitle("扫一扫");
    }

    @Override
    protected void onInitData() {
    }
}
