package com.pelmevex.app247567.util.crash;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. List of the crash logs kept on the device, opened from the debug menu.
 */
public class CrashListActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle(com.pelmevex.app247567.R.string.debug_crash_log);
    }

    @Override
    protected void onInitData() {
    }
}
