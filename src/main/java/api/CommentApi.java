package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's comment calls.
 */
public interface CommentApi {

    /**
     * Posts a comment on item side_id, answering comment reply_id (0: a new comment on the item);
     * anonymous 1 hides the author. Answers with the new comment and the item's comment count.
     */
    @FormUrlEncoded
    @POST("comment/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId,
                                                   @Field("content") String content, @Field("anonymous") int anonymous);
}
