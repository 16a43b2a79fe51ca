package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.PaiCustomFragment_New;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The talent show entry of the moments tab: the custom moments list (PaiCustomFragment_New).
 */
public class PaiSubscribeActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_container);
        setTitle("才艺秀");
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_pai_container, PaiCustomFragment_New.newInstance());
        }
    }
}
