package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls on threads and forum plates.
 */
public interface ForumService {

    /**
     * Deletes thread tid of forum fid.
     */
    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteThread(@Field("tid") String tid, @Field("fid") String fid);

    /**
     * Collects thread tid (state 1) or takes it out of the favorites (state 0).
     */
    @FormUrlEncoded
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collectThread(@Field("tid") int tid, @Field("state") int state);

    /**
     * Follows forum plate fid (state 1) or unfollows it (state 0).
     */
    @FormUrlEncoded
    @POST("forum/follow-forum")
    Call<BaseEntity<Void>> followForum(@Field("fid") String fid, @Field("state") int state);

    /**
     * The editor's data of a post (target_type 0: target_id is its tid).
     */
    @retrofit2.http.GET("forum/publish-page-data")
    io.reactivex.Flowable<BaseEntity<com.qianfanyun.base.entity.forum.newforum.PublishForumPageData>> getForumPublishPage(
            @retrofit2.http.Query("target_type") int targetType, @retrofit2.http.Query("target_id") int targetId);

    /**
     * What may be published in forum plate fid (sid a special topic, type 1 a post).
     */
    @retrofit2.http.GET("forum/publish-init-config")
    io.reactivex.Flowable<BaseEntity<com.qianfanyun.base.entity.forum.newforum.PublishInitConfig>> getPublishInitConfig(
            @retrofit2.http.Query("fid") int fid, @retrofit2.http.Query("sid") int sid, @retrofit2.http.Query("type") int type);
}
