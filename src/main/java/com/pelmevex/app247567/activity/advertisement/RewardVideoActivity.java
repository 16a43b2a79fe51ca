package com.pelmevex.app247567.activity.advertisement;

import android.os.Bundle;

import com.pelmevex.app247567.MyApplication;
import com.qianfanyun.base.base.BaseActivity;

import reward.InspireRewardEvent;

/**
 * Plays a rewarded video for the web page of "wap_tag" ("sign_type" the kind, "has_preload"
 * whether the page preloaded one). No ad SDK is in this build, so no video plays: the page is
 * told at once that no reward was earned (result 0) and the screen closes.
 */
public class RewardVideoActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        int signType = getIntent().getIntExtra("sign_type", 0);
        String wapTag = getIntent().getStringExtra("wap_tag");
        InspireRewardEvent event = new InspireRewardEvent();
        event.setTag(wapTag);
        event.setResultCode(0);
        event.setResultData("{\"sign_type\":" + signType + ",\"msg\":\"no video\"}");
        MyApplication.getBus().post(event);
        finish();
    }
}
