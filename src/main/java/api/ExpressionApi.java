package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server's calls on the user's own picture expressions.
 */
public interface ExpressionApi {

    /**
     * Page page (from 1, pageSize a page) of the expressions of category categoryId.
     */
    @GET("expression/list")
    Call<BaseEntity<List<EveryBigSmileExpression>>> getExpressionList(@Query("category_id") String categoryId,
                                                                      @Query("page") int page,
                                                                      @Query("page_size") int pageSize);

    /**
     * Puts the expressions in the order of ids (face ids joined by commas).
     */
    @FormUrlEncoded
    @POST("expression/sort")
    Call<BaseEntity<Void>> sortExpressions(@Field("ids") String ids);

    /**
     * Deletes the expressions ids (face ids joined by commas).
     */
    @FormUrlEncoded
    @POST("expression/delete")
    Call<BaseEntity<Void>> deleteExpressions(@Field("ids") String ids);

    /**
     * Adds the uploaded picture key (width w, height h) to category categoryId.
     */
    @FormUrlEncoded
    @POST("expression/add")
    Call<BaseEntity<EveryBigSmileExpression>> addExpression(@Field("category_id") String categoryId, @Field("key") String key,
                                                            @Field("width") String width, @Field("height") String height);
}
