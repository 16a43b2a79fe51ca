package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. A service account's page, opened from its avatar in chat. Extra: "service_id" (int).
 */
public class ServiceDetailActivity extends BaseActivity {

    public int serviceId;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        serviceId = getIntent().getIntExtra("service_id", 0);
        showTitle("服务号");
    }

    @Override
    protected void onInitData() {
    }
}
