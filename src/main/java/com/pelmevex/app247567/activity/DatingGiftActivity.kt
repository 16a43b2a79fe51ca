/*
 * Shows the user's received and sent gifts as two tabs, each a DatingGiftFragment, using the same
 * pager adapter as the charm list. No intent extras are read. Each fragment gets only a "type"
 * argument, 0 for received and 1 for sent, in the same order as the tab titles.
 */
package com.pelmevex.app247567.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app247567.databinding.ActivityDatinggiftBinding
import com.pelmevex.app247567.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity

/**
 * 礼物
 */
class DatingGiftActivity : BaseActivity() {

    val binding: ActivityDatinggiftBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        val tabs = arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val fragments = ArrayList<Fragment>()

        // Type 0 pairs with the first title, me_receive.
        val bundleReceive = Bundle().apply {
            putInt("type", 0)
        }
        val receiveFragment = DatingGiftFragment().apply {
            arguments = bundleReceive
        }
        fragments.add(receiveFragment)

        // No "uid" is added, so this screen passes the fragment no user id.
        val bundleSend = Bundle().apply {
            putInt("type", 1)
        }
        val sendFragment = DatingGiftFragment().apply {
            arguments = bundleSend
        }
        fragments.add(sendFragment)

        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, tabs)

        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener { onBackClick(it) }

    }

    /**
     * Empty override: no theme is set here.
     */
    override fun setAppTheme() {
    }

    /**
     * The clicked view is unused; back only closes the screen.
     */
    private fun onBackClick(view: View) {
        finish()
    }

}
