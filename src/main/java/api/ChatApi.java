package api;

import com.pelmevex.app247567.entity.chat.GroupCanCreateEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Chat and group chat calls.
 */
public interface ChatApi {

    /**
     * Whether the user may create another group chat (limit), and how many they may (max) and
     * have (now).
     */
    @GET("chat/group-can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> groupCanCreate();

    /** Thanks the sender of like notice id by private message. */
    @FormUrlEncoded
    @POST("message/thank")
    Call<BaseEntity<String>> thankMessage(@Field("id") int id);

    /** Page page of the user's like notices. */
    @GET("message/like-list")
    Call<BaseEntity<java.util.List<com.pelmevex.app247567.entity.chat.ChatMessageEntity.ChatMessageData>>> getLikeList(@Query("page") int page);

    /** The @-me notices older than last_id (0 for the newest). */
    @GET("message/at-list")
    Call<BaseEntity<java.util.List<com.pelmevex.app247567.entity.chat.ChatMessageEntity.ChatMessageData>>> getAtList(@Query("last_id") int lastId);
}
