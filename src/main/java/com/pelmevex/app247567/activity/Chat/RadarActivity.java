package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The radar of people nearby (the nearby entry when radar is on).
 */
public class RadarActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("雷达");
        setContentView(textView);
        setTitle("雷达");
    }
}
