package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Forum, user home page and follow calls.
 */
public interface ForumApi {

    /**
     * A user's home page (header modules, tabs, follow and blacklist flags).
     */
    @GET("user/profile")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> getCompanyData(@Query("uid") String uid);

    /**
     * Follows (followStatus 1) or unfollows (0) user uid.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("uid") String uid, @Field("type") int followStatus);

    /** Same call as follow. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int followStatus);

    /**
     * Removes fanUid from the fans of uid (type 2: a fan).
     */
    @FormUrlEncoded
    @POST("user/remove-fan")
    Call<BaseEntity<String>> removeFan(@Field("uid") String uid, @Field("type") int type, @Field("fan_uid") int fanUid);

    /**
     * The viewer's follows (type 0) or fans (type 1), by page; ext holds the tab names.
     */
    @GET("user/my-friends")
    Call<BaseEntity<com.qianfanyun.base.entity.MyFriendsEntity>> getMyFriends(@Query("type") int type, @Query("page") int page);

    /**
     * A user's dating profile (the home page's data tab).
     */
    @GET("user/makefriends-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);

    /**
     * One page of a user's content for a home page tab: type 1 all (posts and moments), 4 posts,
     * 5 moments; cursor is the page, from 1.
     */
    @GET("user/feed")
    Call<BaseEntity<List<ModuleItemEntity>>> getUserFeed(@Query("uid") int uid, @Query("type") int type,
                                                         @Query("page") int page);

    /**
     * One page of a user's album photos.
     */
    @GET("user/album")
    Call<BaseEntity<List<com.qianfanyun.base.entity.my.PhotoInfoEntity>>> getUserAlbum(@Query("uid") int uid,
                                                                                   @Query("page") int page);

    /**
     * A post page (HTML plus its params) of thread tid: page of replies, only the author's (1),
     * reply order, display mode, post mode (0 or 1), the reply to anchor at, and where it was
     * opened from. headers carries the screen width.
     */
    @GET("forum/system-post")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.PostData>> getSystemPostData(@retrofit2.http.HeaderMap java.util.Map<String, String> headers,
                                                                                @Query("tid") String tid, @Query("page") int page,
                                                                                @Query("only_author") int onlyAuthor, @Query("order") int order,
                                                                                @Query("display_mode") int displayMode, @Query("post_mode") int postMode,
                                                                                @Query("anchor_pid") String anchorPid, @Query("from_type") int fromType);

    /**
     * Likes (type 1) or unlikes (type 0) thread tid of author authorId; kind 3 is a forum thread.
     */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.ThumbsUpEntity>> thumbsUp(@Field("type") int type, @Field("author_id") String authorId,
                                                                              @Field("tid") String tid, @Field("referer") String referer,
                                                                              @Field("kind") int kind);

    /**
     * Whether a reply in forum fid / thread tid may be anonymous.
     */
    @GET("forum/check-anonymous")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.CheckAnonymous>> checkAnonymous(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    /**
     * Saves the signed-in user's own name and signature.
     */
    @FormUrlEncoded
    @POST("user/update-info")
    Call<BaseEntity<String>> updateUserInfo(@Field("username") String username, @Field("sign") String sign);

    /**
     * Posts a reply to thread tid (under floor reply_pid, "0" for the thread itself): content,
     * anonymous 1 to hide the author. data carries the new pid and the reply task progress.
     */
    @FormUrlEncoded
    @POST("forum/reply")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> reply(@retrofit2.http.FieldMap java.util.Map<String, Object> params);

    /**
     * Rewards thread tid (floor pid, 0 the thread) with amount, of reward type (1 cash, 2 gold).
     */
    @FormUrlEncoded
    @POST("forum/reward")
    Call<BaseEntity<String>> reward(@Field("tid") int tid, @Field("type") int type, @Field("pid") int pid,
                                    @Field("amount") int amount);

    /**
     * The signed-in state of the session with this token (login_status 1: still signed in).
     */
    @GET("user/with-token")
    io.reactivex.Observable<BaseEntity<com.qianfanyun.base.entity.user.UserInfoEntity>> withToken(@Query("token") String token);

    /**
     * The signed-in user's identity (face) check of kind type (0: the real-name check): status -1
     * not submitted, 1 passed, else under review or failed.
     */
    @GET("user/face-auth-status")
    Call<BaseEntity<com.qianfanyun.base.entity.my.FaceAuthResultEntity>> type(@Query("type") int type);

    /** Turns the notices of setting item off (status 1) or on (status 0). */
    @FormUrlEncoded
    @POST("message/set-ignore-notice")
    Call<BaseEntity<com.qianfanyun.base.entity.my.SettingEMChatEntity>> setIgnoreNotice(@Field("item") int item, @Field("status") int status);

    /** The message-notice setting rows of the signed-in user. */
    @GET("message/ignore-notice-list")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.my.SettingEMChatEntity.SettingEMChatData>>> getIgnoreNoticeList();

    /** All the boards: the top-level sections, each with its plates. */
    @GET("forum/all-forums")
    Call<com.qianfanyun.base.entity.forum.ResultAllForumEntity> getAllForums();

    /** The hot plates of the forum tab. */
    @GET("forum/hot-plates")
    Call<com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity> getHotPlates();

    /** Page page of the forum tab's hot threads. */
    @GET("forum/hot-threads")
    Call<com.pelmevex.app247567.entity.forum.ResultForumPlateEntity> getHotThreads(@Query("page") int page);

    /** Page page of the forum tab's newest threads. */
    @GET("forum/new-threads")
    Call<com.pelmevex.app247567.entity.forum.ResultForumPlateEntity> getNewThreads(@Query("page") int page);

    /** Follows (1) or unfollows (0) plate fid. */
    @FormUrlEncoded
    @POST("forum/follow-plate")
    Call<BaseEntity<String>> followPlate(@Field("fid") int fid, @Field("is_follow") int isFollow);

    /** Page page of the signed-in user's threads (type 0), of month date (seconds; 0 all). */
    @GET("forum/my-publish-list")
    Call<BaseEntity<com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity>> getMyPublishForumList(@Query("type") int type, @Query("page") int page, @Query("date") long date);

    /** Page page of the signed-in user's replies (type 1), of month date (seconds; 0 all). */
    @GET("forum/my-reply-list")
    Call<BaseEntity<com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity>> getMyReplyForumList(@Query("type") int type, @Query("page") int page, @Query("date") long date);

    /** Publishes a reply (type 3) to thread tid (post pid, reply replyid) with content's JSON items. */
    @FormUrlEncoded
    @POST("forum/publish-reply")
    Call<com.pelmevex.app247567.entity.forum.ResultPublishForumEntity> publishReply(@Field("fid") String fid, @Field("tid") String tid,
            @Field("threadtitle") String threadTitle, @Field("pid") String pid, @Field("replyid") String replyId,
            @Field("content") String content, @Field("replyuid") String replyToId, @Field("aid") String aid,
            @Field("type") int type, @Field("latitude") String latitude, @Field("longitude") String longitude,
            @Field("phone_model") String phoneModel, @Field("system_version") String systemVersion,
            @Field("network") String network, @Field("app_version") String appVersion, @Field("at_uids[]") int[] atUids);

    /** Publishes a thread to plate fid (its text content, type typeid, special topic sid, anonymous 1) with its pictures' addresses. */
    @FormUrlEncoded
    @POST("forum/publish")
    Call<BaseEntity<String>> publishThread(@Field("fid") String fid, @Field("title") String title, @Field("content") String content, @Field("typeid") int typeId,
                                           @Field("sid") int sid, @Field("anonymous") int anonymous, @Field("images") String images);

    /** Plate fid's filters: "themes" (thread types) and "sorts" (filter groups with their options). */
    @GET("forum/filter-data")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> getFilterData(@Query("fid") String fid);

    /** Plate fid's threads of theme typeid and filter option selectid of group sortid/kindid (0: any). */
    @GET("forum/filter-threads")
    Call<com.pelmevex.app247567.entity.forum.ResultForumPlateEntity> getFilterThreads(@Query("fid") String fid, @Query("typeid") int typeId,
            @Query("sortid") int sortId, @Query("kindid") int kindId, @Query("selectid") int selectId);
}
