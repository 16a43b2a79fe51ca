package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's calls on tribes (party branches, the app's circles).
 */
public interface CircleService {

    /** Tribe tribeId (-1: the user's own): its tabs (ext.tabs). */
    @GET("tribe/info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeInfo(@Query("tribe_id") int tribeId);

    /** Page page of tab tabId of tribe tribeId; cursors is the previous page's ("0" for the first). */
    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeTabData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId,
                                                                 @Query("page") String page, @Query("cursors") String cursors);
}
