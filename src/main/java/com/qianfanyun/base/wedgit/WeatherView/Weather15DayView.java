package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/**
 * The forecast of several days, one line a day: date, weekday, weather, lowest~highest ℃.
 */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (Weather15DayEntity.DataEntity day : days) {
            TextView line = new TextView(getContext());
            line.setPadding(pad, pad, pad, pad);
            line.setText(day.getDate() + "  " + day.getWeek() + "  " + day.getWeather() + "  "
                    + day.getMin_temp() + "~" + day.getMax_temp() + "℃");
            addView(line);
        }
    }
}
