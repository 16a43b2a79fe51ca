package com.pelmevex.app247567.activity.redpacket;

import android.os.Bundle;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The record of a share red packet: opened with its id in the extra "pid".
 */
public class RedPacketDetailsActivity extends BaseActivity {

    public int pid;

    @Override
    protected void init(Bundle savedInstanceState) {
        pid = getIntent().getIntExtra("pid", 0);
        TextView textView = new TextView(this);
        textView.setText("红包记录 " + pid);
        setContentView(textView);
    }
}
