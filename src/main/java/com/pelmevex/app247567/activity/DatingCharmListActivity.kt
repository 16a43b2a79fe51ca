/*
 * Shows the charm ranking for one user as two tabs, each a DatingCharmFragment. init reads the
 * user id from the launching intent and gives each fragment a bundle with that id and a "type" of
 * 0 for the week tab or 1 for the total tab. DatingCharmPagerAdapter then pairs the fragments with
 * the tab titles, and the tab strip is linked to the pager.
 */
package com.pelmevex.app247567.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app247567.databinding.ActivityDatingcharmBinding
import com.pelmevex.app247567.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity

/**
 * 魅力排行榜
 */
class DatingCharmListActivity : BaseActivity() {

    /**
     * Stays "0" when the intent has no "uid" extra, and both fragments then receive "0".
     */
    private var userId: String = "0"
    val binding: ActivityDatingcharmBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        intent?.getStringExtra("uid")?.let {
            userId = it
        }

        // Titles are matched to fragments by index, so the week title must stay first, like the
        // type-0 fragment added first below.
        val tabs = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = ArrayList<Fragment>()

        val bundleWeek = Bundle().apply {
            putInt("type", 0)
            putString("uid", userId)
        }
        val weekFragment = DatingCharmFragment().apply {
            arguments = bundleWeek
        }
        fragments.add(weekFragment)

        val bundleTotal = Bundle().apply {
            putInt("type", 1)
            putString("uid", userId)
        }
        val totalFragment = DatingCharmFragment().apply {
            arguments = bundleTotal
        }
        fragments.add(totalFragment)

        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, tabs)

        binding.viewPager.adapter = pagerAdapter
        // The tab strip is linked only after the pager has its adapter.
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener { onBackClick(it) }

    }

    /**
     * Left empty on purpose, so this screen applies no theme of its own here.
     */
    override fun setAppTheme() {

    }

    private fun onBackClick(view: View) {
        finish()
    }

}
