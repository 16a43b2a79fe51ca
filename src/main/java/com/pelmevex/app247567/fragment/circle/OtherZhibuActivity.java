package com.pelmevex.app247567.fragment.circle;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Another party branch (zhibu). The app's router table (QfRouterClass) names this screen.
 */
public class OtherZhibuActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("支部");
    }

    @Override
    protected void onInitData() {
    }
}
