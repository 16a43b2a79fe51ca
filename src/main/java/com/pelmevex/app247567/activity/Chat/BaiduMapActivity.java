package com.pelmevex.app247567.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.activity.Pai.MapPickerLauncher;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.MapAddressResultData;

import location.LocationCallback;
import location.LocationServiceHolder;

/**
 * Plain stand-in for the map screen: the map SDK (Baidu map) is not in this build. It shows the
 * place it is given (name and coordinates) and, as a picker ("picker_type" not 0), offers the place
 * the device is at, which a tap hands to MapPickerLauncher's waiting callback. MapPickerLauncher
 * opens it; the router table names it. Extras: "latitude", "longitude", "name", "open_search",
 * "keyword", "picker_type".
 */
public class BaiduMapActivity extends BaseActivity {

    public String latitude;
    public String longitude;
    public String name;
    public boolean openSearch;
    public String keyword;
    public int pickerType;

    /**
     * The screen's rows: the place given, then (as a picker) the device's place.
     */
    private LinearLayout content;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        name = getIntent().getStringExtra("name");
        openSearch = getIntent().getBooleanExtra("open_search", false);
        keyword = getIntent().getStringExtra("keyword");
        pickerType = getIntent().getIntExtra("picker_type", 0);
        setTitle(pickerType != 0 ? "选择位置" : "位置");
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(latitude)) {
            addPlace(name, latitude, longitude);
        }
        setContentView(content);
    }

    /**
     * Adds a row with the place's name over its coordinates; returns it.
     */
    private LinearLayout addPlace(String placeName, String lat, String lng) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView nameView = new TextView(this);
        nameView.setText(placeName);
        row.addView(nameView);
        TextView coordinates = new TextView(this);
        coordinates.setText(lat + "," + lng);
        row.addView(coordinates);
        content.addView(row);
        return row;
    }

    @Override
    protected void onInitData() {
        if (pickerType == 0) {
            return;
        }
        LocationServiceHolder.getInstance().startLocation(this, new LocationCallback() {
            @Override
            public void locationSuccess(LocationResultEntity location) {
                MapAddressResultData here = new MapAddressResultData();
                here.latitude = "" + location.getLatitude();
                here.lontitude = "" + location.getLongitude();
                here.poi_name = "我的位置";
                addPlace(here.poi_name, here.latitude, here.lontitude).setOnClickListener(v -> {
                    MapPickerLauncher.onPicked(here);
                    finish();
                });
            }

            @Override
            public void locationError(String errorMessage) {
                Toast.makeText(BaiduMapActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }
}
