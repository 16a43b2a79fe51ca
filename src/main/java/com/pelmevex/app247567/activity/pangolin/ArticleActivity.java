package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Placeholder for a screen named in a link's route or the router table; it shows its title.
 * Articles (information) in one list or in tabs. Extra: "type", a TabType.
 */
public class ArticleActivity extends BaseActivity {

    /**
     * How the articles are laid out: one list, or tabs of channels.
     */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }

    public TabType type;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Object typeValue = getIntent().getSerializableExtra("type");
        type = typeValue instanceof TabType ? (TabType) typeValue : TabType.SINGLE_TAB;
        showTitle("资讯");
    }

    @Override
    protected void onInitData() {
    }
}
