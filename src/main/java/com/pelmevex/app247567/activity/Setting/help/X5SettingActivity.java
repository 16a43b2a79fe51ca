package com.pelmevex.app247567.activity.Setting.help;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. Settings of the X5 (Tencent TBS) web engine, opened from the debug menu.
 */
public class X5SettingActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        showTitle(getText(com.pelmevex.app247567.R.string.debug_x5_setting));
    }

    @Override
    protected void onInitData() {
    }
}
