package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

/**
 * The 15-day forecast of a city; the server's data is a list of DataEntity, one a day.
 */
public class Weather15DayEntity implements Serializable {

    /** One day: its date and weekday, the weather's text and the lowest and highest temperature (℃). */
    public static class DataEntity implements Serializable {
        private String date;
        private String week;
        private String weather;
        private String min_temp;
        private String max_temp;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getWeek() { return week; }
        public void setWeek(String week) { this.week = week; }
        public String getWeather() { return weather; }
        public void setWeather(String weather) { this.weather = weather; }
        public String getMin_temp() { return min_temp; }
        public void setMin_temp(String min_temp) { this.min_temp = min_temp; }
        public String getMax_temp() { return max_temp; }
        public void setMax_temp(String max_temp) { this.max_temp = max_temp; }
    }
}
