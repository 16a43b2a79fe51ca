package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The topics of the moments (the hot topics entry).
 */
public class PaiTopicActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("话题");
        setContentView(textView);
        setTitle("话题");
    }
}
