package com.pelmevex.app247567.activity;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * A special topic page. When the app comes back to the foreground while it is on top, the start ad
 * is shown over it (MyApplication sets needShowFullAd and posts ShowAdEvent) instead of through the
 * start screen.
 */
public class HomeSpecialTopicActivity extends BaseActivity {

    /**
     * Set when a full-screen start ad is due on this page; cleared once it is dealt with.
     */
    public static boolean needShowFullAd = false;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle("专题");
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad SDK here is a stand-in that never has an ad, so a due ad is simply dropped.
        needShowFullAd = false;
    }
}
