package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The server's discover page.
 */
public interface DiscoverService {

    /** The discover page's modules: top, head and feed rows, each row's direct its link. */
    @GET("discover/discover-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverData();
}
