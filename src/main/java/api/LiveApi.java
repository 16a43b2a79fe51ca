package api;

import com.pelmevex.app247567.entity.live.LiveEntity;
import com.pelmevex.app247567.entity.live.LiveBulletEntity;
import com.pelmevex.app247567.entity.live.LiveGiftEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Live calls: create and close a live (the host), its info, bullet comments and gifts (a viewer).
 */
public interface LiveApi {
    @FormUrlEncoded
    @POST("live/create")
    Call<BaseEntity<LiveEntity>> createLive(@Field("title") String title);

    /** The numbers of the closed live: gift_num and live_num (how many lives the host has made). */
    @FormUrlEncoded
    @POST("live/close")
    Call<BaseEntity<LiveEntity>> closeLive(@Field("live_id") int liveId);

    @GET("live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo(@Query("room_id") String roomId, @Query("live_id") String liveId);

    /** The bullets after play_time (milliseconds into the live). */
    @GET("live/bullets")
    Call<BaseEntity<List<LiveBulletEntity>>> getBullets(@Query("room_id") String roomId, @Query("live_id") String liveId,
                                                         @Query("play_time") long playTime);

    @GET("live/gifts")
    Call<BaseEntity<List<LiveGiftEntity>>> getGifts(@Query("room_id") String roomId, @Query("live_id") String liveId);
}
