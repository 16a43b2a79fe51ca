/*
 * Shows past coupons in three swipeable tabs: init builds the tab titles and one
 * CouponHistoryFragment per tab, hands both to a CouponPagerAdapter, and links the ViewPager to
 * the tab strip.
 */
package com.pelmevex.app247567.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.CouponPagerAdapter
import com.pelmevex.app247567.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app247567.fragment.coupon.CouponHistoryFragment
import com.qianfanyun.base.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {
    /**
     * Inflated on first access, which also runs initExtraViews and sets the content view, so the
     * first read of binding in init is what puts the layout on screen.
     */
    val binding by lazy {
        ActivityCouponHistoryBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Titles must stay in the same order as the fragments below, since the adapter pairs them
        // by position.
        val list = arrayListOf<String>()
        list.add(resources.getString(R.string.already_used))
        list.add(resources.getString(R.string.already_expired))
        list.add(resources.getString(R.string.already_deleted))
        // Status codes in tab order: used, expired, deleted
        val couponPagerAdapter = CouponPagerAdapter(
            supportFragmentManager, arrayListOf<Fragment>(
                CouponHistoryFragment(2),
                CouponHistoryFragment(4),
                CouponHistoryFragment(3),
            ), list
        )
        binding.vpCoupon.adapter = couponPagerAdapter
        binding.tlCoupon.setViewPager(binding.vpCoupon)
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun setAppTheme() {
    }
}
