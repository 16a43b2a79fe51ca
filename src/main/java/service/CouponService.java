package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's coupons on the app's server.
 */
public interface CouponService {

    /**
     * Page page of the user's coupons of kind type and of the menu kind menuType.
     */
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("menuType") int menuType,
                                                 @Query("page") int page);

    /**
     * Page page of the user's coupons of kind type in state status (the used and expired tabs).
     */
    @GET("coupon/list")
    Call<BaseEntity<CouponEntity>> getCouponHistory(@Query("type") int type, @Query("status") int status,
                                                    @Query("page") int page);

    /**
     * Deletes the user's coupons ids (user_coupon_ids joined by commas).
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("ids") String ids);
}
