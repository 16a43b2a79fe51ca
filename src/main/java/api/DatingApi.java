package api;

import com.pelmevex.app247567.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Dating (meet) calls.
 */
public interface DatingApi {

    /**
     * Whether the viewer's dating name must change, with the current name and suggested names.
     */
    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
