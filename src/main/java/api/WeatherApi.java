package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's weather calls.
 */
public interface WeatherApi {

    /** The forecast of the coming days (up to 15 shown) for city; extra is the request's extra value. */
    @GET("weather/weather15-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city") String city, @Query("extra") String extra);
}
