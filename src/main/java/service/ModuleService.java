package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's info-flow modules.
 */
public interface ModuleService {

    /** Page page of the modules of tab tabId of channel channelId (cursor request_id, city select_name). */
    @GET("module/module-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                               @Query("page") int page, @Query("request_id") String requestId,
                                                               @Query("select_name") String selectName, @Query("extra") String extra);

    /** Page page of the forum tab's hot threads (same parameters as getModuleData). */
    @GET("module/forum-hot-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumHotData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                 @Query("page") int page, @Query("request_id") String requestId,
                                                                 @Query("select_name") String selectName, @Query("extra") String extra);

    /** Page page of special topic sid's topics matching keyword ("" all). */
    @GET("module/search-topic")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.TopicSearchResult>>> searchTopic(@Query("page") int page, @Query("keyword") String keyword,
                                                                                               @Query("sid") int sid);

    /** Page page of the custom forum page's modules. */
    @GET("forum/custom-forum")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumCustomData(@Query("page") int page);
}
