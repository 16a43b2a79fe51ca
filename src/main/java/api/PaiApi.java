package api;

import com.pelmevex.app247567.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app247567.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Moments (pai) and dating calls.
 */
public interface PaiApi {

    /**
     * The greetings the viewer may send to uid now (empty when none may be sent).
     */
    @GET("meet/greet-check")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> greetCheck(@Query("uid") int uid);

    /**
     * Sends greeting hiId to uid; the answer holds the chat message to send by IM.
     */
    @FormUrlEncoded
    @POST("meet/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> greet(@Field("uid") int uid, @Field("notifytext_id") int hiId,
                                                       @Field("type") int type);

    /**
     * One page of the users who liked uid.
     */
    @GET("meet/friend-choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> friendChoose(@Query("uid") int uid, @Query("page") int page,
                                                                             @Query("size") int size, @Query("type") int type);

    /**
     * The same as greetCheck (the form dating screens call).
     */
    @GET("meet/greet-check")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getSayHiList(@Query("uid") int uid);

    /**
     * The same as greet (the form dating screens call).
     */
    @FormUrlEncoded
    @POST("meet/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int hiId,
                                                       @Field("type") int type);

    /**
     * Uploads the viewer's position (empty when unknown) for the meet matching.
     */
    @FormUrlEncoded
    @POST("meet/upload-location")
    Call<BaseEntity<com.pelmevex.app247567.entity.NoticeEntity.NoticeEntityData>> uploadLocation(
            @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * One page of meet cards after lastUserId.
     */
    @GET("meet/list")
    Call<BaseEntity<com.pelmevex.app247567.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetList(
            @Query("page") int page, @Query("last_user_id") int lastUserId);

    /**
     * One page of the meet cards again, from the start (after "refresh").
     */
    @GET("meet/list-again")
    Call<BaseEntity<com.pelmevex.app247567.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetListAgain(
            @Query("page") int page);

    /**
     * Likes (type 1) or passes (type 0) user_id; mode 2 after a refresh.
     */
    @FormUrlEncoded
    @POST("meet/choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> choosePaiFriend(@Field("user_id") int userId,
            @Field("type") int type, @Field("source") int source, @Field("mode") int mode);
}
