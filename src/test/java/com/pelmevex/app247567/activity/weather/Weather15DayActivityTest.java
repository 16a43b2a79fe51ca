/*
 * Checks that the router's weather route reaches the 15-day forecast for the city in its Bundle.
 * RouterManager.start starts WeatherDetailActivity, which in turn starts Weather15DayActivity.
 * That screen must ask the "media" server for the city and list each day the server returns.
 */
package com.pelmevex.app247567.activity.weather;

import static com.pelmevex.app247567.activity.ChannelJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.qianfanyun.base.router.QfRouterClass;

import router.RouterManager;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest {

    @ClassRule
    public static AppServer server = new AppServer("media");

    /** The router's weather screen opens the forecast of the city given. */
    @Test
    public void showsTheForecastOfTheCityGiven() throws Exception {
        android.os.Bundle city = new android.os.Bundle();
        city.putString("city_name", "Beijing");
        // The route is started from the application, so the first Intent is read from the
        // application's shadow and the second from the shadow of the opened WeatherDetailActivity.
        RouterManager.start(RuntimeEnvironment.getApplication(), QfRouterClass.WeatherDetailActivity, city);
        WeatherDetailActivity route = Host.open(WeatherDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = Host.open(Weather15DayActivity.class, shadowOf(route).getNextStartedActivity()).getWindow().getDecorView();
        Host.settle();
        // The whole request log is the failure message, to show what was asked instead.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/weather/weather15-day query={city=Beijing"));
        // Two forecast rows are expected, each on its own line, read through the texts helper
        // shared from ChannelJobsTest.
        assertEquals("12/16  Wed  Sunny  2~9℃\n12/17  Thu  Rain  1~6℃\n", texts(root));
    }
}
