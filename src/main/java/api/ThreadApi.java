package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Calls on forum threads.
 */
public interface ThreadApi {

    /**
     * Likes (isLiked 1) or un-likes thread tid of author touid; content is the thread's text, position
     * where the like came from (3: the video feed).
     */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_liked") int isLiked, @Field("touid") String touid,
                                              @Field("tid") String tid, @Field("content") String content,
                                              @Field("position") int position);
}
