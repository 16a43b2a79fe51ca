/*
 * Reads coupon_id from the intent, shows a loading view and asks coupon/detail for that user
 * coupon. On success the loading view goes away and four text views are filled from the returned
 * coupon. On a network failure or any other ret, the loading view shows that ret and a tap on it
 * loads again. requestCoupon and showFailed call each other, so retries can repeat any number of
 * times.
 */
package com.pelmevex.app247567.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A coupon of the user ("coupon_id": the user's coupon id), as the server's coupon/detail gives
 * it: its value, name, description and validity.
 */
public class CouponDesActivity extends BaseActivity {

    /**
     * The server's coupon call.
     */
    public interface CouponApi {
        @GET("coupon/detail")
        Call<BaseEntity<EnvelopeDetail.AwardCoupon>> getCouponDetail(@Query("user_coupon_id") int userCouponId);
    }

    public int couponId;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        setSlideBack();
        setBaseBackToolbar(findViewById(R.id.tool_bar), "优惠券详情");
        // Read before requestCoupon, which sends it; a missing extra gives 0.
        couponId = getIntent().getIntExtra("coupon_id", 0);
        mLoadingView.showLoading(false);
        requestCoupon();
    }

    private void requestCoupon() {
        ApiClient.getInstance().create(CouponApi.class).getCouponDetail(couponId)
                .enqueue(new ApiCallback<BaseEntity<EnvelopeDetail.AwardCoupon>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<EnvelopeDetail.AwardCoupon>> call, Throwable throwable, int ret) {
                        // A network failure and a reply with another ret both go through
                        // showFailed, so both look the same and both offer a retry.
                        showFailed(ret);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<EnvelopeDetail.AwardCoupon> entity, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<EnvelopeDetail.AwardCoupon> entity) {
                        mLoadingView.dismissLoadingView();
                        EnvelopeDetail.AwardCoupon coupon = entity.getData();
                        // A success without data returns after the loading view has already been
                        // dismissed, so the layout stays without coupon text.
                        if (coupon == null) {
                            return;
                        }
                        ((TextView) findViewById(R.id.tv_coupon_cash)).setText(coupon.getCash());
                        ((TextView) findViewById(R.id.tv_coupon_name)).setText(coupon.getName());
                        ((TextView) findViewById(R.id.tv_coupon_remark)).setText(coupon.getRemark());
                        ((TextView) findViewById(R.id.tv_coupon_expire)).setText(coupon.getExpire_text());
                    }
                });
    }

    private void showFailed(int ret) {
        mLoadingView.showFailed(ret);
        // The listener is set again on each failure; the retry shows loading first, so a second
        // failure replaces it with the new ret.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                requestCoupon();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
