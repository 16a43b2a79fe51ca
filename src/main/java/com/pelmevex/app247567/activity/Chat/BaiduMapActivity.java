package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Map that shows a place and lets the user pick one (MapPickerLauncher opens it; the router table
 * names it). Extras: "latitude", "longitude", "name", "open_search", "keyword", "picker_type". The
 * map SDK is not in this build, so no place is picked.
 */
public class BaiduMapActivity extends BaseActivity {

    public String latitude;
    public String longitude;
    public String name;
    public boolean openSearch;
    public String keyword;
    public int pickerType;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        name = getIntent().getStringExtra("name");
        openSearch = getIntent().getBooleanExtra("open_search", false);
        keyword = getIntent().getStringExtra("keyword");
        pickerType = getIntent().getIntExtra("picker_type", 0);
    }

    @Override
    protected void onInitData() {
    }
}
