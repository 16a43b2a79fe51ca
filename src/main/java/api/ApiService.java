package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Server calls of the forum board (plate) page.
 */
public interface ApiService {

    /**
     * One page of board fid: its head modules and extra data (tabs, forum, sorts, types, share),
     * and in feed the threads of tab tab_id with thread type typeid and sort sortid. cursor is the
     * "cursors" of the previous page (null for page 1).
     */
    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateData(@Query("page") int page, @Query("typeid") int typeId,
                                                                  @Query("fid") String fid, @Query("tab_id") int tabId,
                                                                  @Query("sortid") int sortId, @Query("cursor") String cursor);
}
