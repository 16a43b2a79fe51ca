package api;

import com.pelmevex.app247567.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Rankings: one page of ranking type of entity id (type 6: a live's popularity).
 */
public interface RankService {
    @GET("rank/list")
    Call<BaseEntity<RankInfoEntity>> getRankList(@Query("id") int id, @Query("type") int type, @Query("page") int page);
}
