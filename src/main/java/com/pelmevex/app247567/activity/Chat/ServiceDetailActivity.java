package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * A service account's page, opened from its avatar in chat. Extra: "service_id" (int).
 */
public class ServiceDetailActivity extends BaseActivity {

    public int serviceId;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        serviceId = getIntent().getIntExtra("service_id", 0);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("服务号");
        setContentView(textView);
        setTitle("服务号");
    }

    @Override
    protected void onInitData() {
    }
}
