package com.pelmevex.app247567.activity.My.identification;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Result of the real-name identification. The app's router table (QfRouterClass) names this screen.
 */
public class VerifiedResultActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
    }
}
