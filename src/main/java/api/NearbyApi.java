package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The server's calls on moments (pai): collect and delete.
 */
public interface NearbyApi {

    /**
     * Collects the moment id, or takes it out of the favorites when already collected.
     */
    @FormUrlEncoded
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> collect(@Field("id") String id);

    /**
     * Deletes the user's own moment id.
     */
    @FormUrlEncoded
    @POST("side/delete")
    Call<BaseEntity<Void>> delete(@Field("id") int id);

    /**
     * The moment id: its author, text and pictures.
     */
    @GET("side/view")
    Call<BaseEntity<com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity>> getPaiDetail(@Query("id") String id);

    /**
     * Publishes a moment (its files already uploaded): the text, the pictures' addresses (a JSON
     * array) and the video's address. Answers the new moment's id and link.
     */
    @FormUrlEncoded
    @POST("side/publish")
    Call<BaseEntity<com.pelmevex.app247567.entity.pai.Pai_PublishSuccessEntity.DataEntity>> publishPai(
            @Field("content") String content, @Field("images") String images, @Field("video") String video);

    /**
     * One page of the active users of tab tabId (the moments "active" tab).
     */
    @GET("side/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);

    /**
     * One page of the moments posted near latitude / longitude (sideId 0: from the newest).
     */
    @GET("side/nearby-dynamic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearbyDynamic(@Query("side_id") int sideId, @Query("page") int page,
                                                                   @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * One page of the people near longitude / latitude, filtered by sex, last-active time and age.
     */
    @GET("side/nearby-people")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearbyPeople(@Query("longitude") String longitude, @Query("latitude") String latitude,
                                                                  @Query("sex") int sex, @Query("time") int time,
                                                                  @Query("age") int age, @Query("page") int page);

    /**
     * Likes (or un-likes) the moment id; isDouble 1 when it came from a double tap.
     */
    @FormUrlEncoded
    @POST("side/like")
    Call<BaseEntity<Void>> likePai(@Field("id") String id, @Field("is_double") int isDouble, @Field("type") int type);
}
