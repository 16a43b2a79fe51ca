/*
 * Sets the title, inflates activity_coupon and places an AllCouponFragment in its fl_coupon
 * container as the root fragment. onInitData is left empty.
 */
package com.pelmevex.app247567.activity.coupon;

import android.os.Bundle;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.coupon.AllCouponFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The signed-in user's coupons, listed by AllCouponFragment (all kinds).
 */
public class CouponActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setTitle("我的优惠券");
        setContentView(R.layout.activity_coupon);
        loadRootFragment(R.id.fl_coupon, new AllCouponFragment());
    }

    @Override
    protected void onInitData() {
    }
}
