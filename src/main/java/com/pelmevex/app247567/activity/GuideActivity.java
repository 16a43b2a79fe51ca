package com.pelmevex.app247567.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.guide.GuideSurfaceViewFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The guide shown on the first start (StartActivity opens it): it hosts GuideSurfaceViewFragment,
 * which plays the bundled guide video; a tap on it once played opens the main tabs and closes this
 * screen.
 */
public class GuideActivity extends BaseActivity {

    public GuideSurfaceViewFragment guideFragment;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_guide_container);
        setContentView(container);
        guideFragment = new GuideSurfaceViewFragment();
        loadRootFragment(R.id.fl_guide_container, guideFragment);
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment starts its video when told it is visible (as a pager page would be). Its
        // surface is made during the first layout, which prepares the player, so it is told after
        // that layout.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (guideFragment != null && guideFragment.isAdded() && !isFinishing()) {
                    guideFragment.setUserVisibleHint(true);
                }
            }
        });
    }
}
