package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. The friends entry of the moments tab. Extra "IsFromPaiFragment" (boolean): opened from the moments tab.
 */
public class PaiFriendActivity extends BaseActivity {

    public boolean isFromPaiFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        isFromPaiFragment = getIntent().getBooleanExtra("IsFromPaiFragment", false);
        showTitle("好友");
    }
}
