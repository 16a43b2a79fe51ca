package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's paid-content video calls.
 */
public interface VideoApi {

    /**
     * One page of a video's detail: the first page (cursor "0") carries the video itself as the
     * first head row, its share data and hot comments; every page carries comments in feed and the
     * cursor of the next page.
     */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDetail(@Query("id") String id, @Query("cursor") String cursor);

    /**
     * Likes the video id (type 0: a video); answers with the new like count.
     */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("id") int id);

    /**
     * Tells the server a logged-in user is watching video id.
     */
    @FormUrlEncoded
    @POST("video/heartbeat")
    Call<BaseEntity<Void>> heartbeat(@Field("id") int id);
}
