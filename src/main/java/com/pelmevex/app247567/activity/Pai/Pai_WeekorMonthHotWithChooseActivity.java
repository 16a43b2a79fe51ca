package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The hottest moments of the week or month.
 */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("本周/月最热");
        setContentView(textView);
        setTitle("本周/月最热");
    }
}
