/*
 * Shows up to fifteen days of weather for a city named in the launching intent. init sets the
 * layout, binds the forecast view, reads the "city_name" extra and then calls getData, so the view
 * exists before any callback uses it. getData asks WeatherApi for the forecast and keeps the
 * loading view up until a callback answers. Success hands the list to Weather15DayView, and any
 * failure shows a retry tap that calls getData again.
 */
package com.pelmevex.app247567.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import callback.ApiCallback;

import api.WeatherApi;

import retrofit2.Call;

import network.ApiClient;

public class Weather15DayActivity extends BaseActivity {
    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;

    public String cityName;

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        // A missing or empty extra becomes "", so the request always gets a non-null city string.
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        getData();
    }

    private void getData() {
        // The loading view stays up until one of the callbacks below dismisses it or switches it
        // to the failed state.
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(WeatherApi.class).getWeather15Day(cityName, ValueUtils.INSTANCE.getValue()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable cause, int code) {
                mLoadingView.showFailed(false, code);
                // Each failure sets the listener again, and a tap repeats the whole request from
                // the start.
                mLoadingView.setOnFailedClickListener(view -> getData());
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> data) {
                mLoadingView.dismissLoadingView();
                // Show at most 15 days
                if (data.getData().size() > 15) {
                    weather15DayView.setData(data.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(data.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> data, int code) {
                // A reply with a non-success return code gets the same failed state and retry as a
                // network failure.
                mLoadingView.showFailed(false, code);
                mLoadingView.setOnFailedClickListener(view -> getData());
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
