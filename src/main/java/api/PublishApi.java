package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's calls of the post editor.
 */
public interface PublishApi {

    /**
     * The editor's data of an existing post to edit (target_type 0: target_id is its tid).
     */
    @GET("forum/publish-page-data")
    Flowable<BaseEntity<PublishForumPageData>> getPublishPageData(@Query("target_type") int targetType,
                                                                  @Query("target_id") int targetId);

    /**
     * The editor's data of a post to re-edit from publish notice publishId.
     */
    @GET("forum/publish-page-data-by-id")
    Flowable<BaseEntity<PublishForumPageData>> getPublishPageDataById(@Query("publish_id") int publishId);

    /**
     * What may be published in forum plate fid (from special topic sid; type 1 a post).
     */
    @GET("forum/publish-init-config")
    Flowable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid, @Query("sid") int sid,
                                                                 @Query("type") int type);

    /**
     * Publishes the post (its files already uploaded); need_pay 1 when the user accepted a paid
     * post. Answers the new post's id.
     */
    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultEntity>> publishForum(@Query("need_pay") int needPay, @Body PublishForumPageData data);
}
