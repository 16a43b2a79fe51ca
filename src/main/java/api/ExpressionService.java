package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's collected picture expressions, as seen from chat.
 */
public interface ExpressionService {

    /** Whether the picture at url is collected already (status 0: not yet). */
    @GET("expression/collect-state")
    Call<BaseEntity<ExpressionCollectionState>> checkCollectState(@Query("url") String url);

    /** Adds the picture at url to the user's expressions. */
    @FormUrlEncoded
    @POST("expression/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("url") String url);
}
