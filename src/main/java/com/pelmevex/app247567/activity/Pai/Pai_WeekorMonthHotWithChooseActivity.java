package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder that shows its title. The hottest moments of the week or month.
 */
public class Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        showTitle("本周/月最热");
    }
}
