package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * The friends entry of the moments tab. Extra "IsFromPaiFragment" (boolean): opened from the moments tab.
 */
public class PaiFriendActivity extends BaseActivity {

    public boolean isFromPaiFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        isFromPaiFragment = getIntent().getBooleanExtra("IsFromPaiFragment", false);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("好友");
        setContentView(textView);
        setTitle("好友");
    }
}
