/*
 * Shows a user's popularity ranking as week and total tabs of DatingGiftPopularityFragment, with a
 * bottom bar that shows one UserSend's rank, avatar and name. Each fragment gets "type" (0 week, 1
 * total), the user id from the intent, and a callback that forwards a UserSend to setCon. Because
 * both fragments write to the same bar, the fragment that calls back last decides what it shows.
 * The bottom button opens LoginActivity for a logged-out user and closes the screen otherwise.
 */
package com.pelmevex.app247567.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app247567.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app247567.entity.UserSend
import com.pelmevex.app247567.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import userdata.UserDataManager
import image.ImageLoader.INSTANCE as ImageLoader
import image.ImageOptions

/**
 * 人气列表
 */
class DatingGiftPopularityActivity : BaseActivity() {

    /**
     * Stays "0" when the launching intent carries no "uid" extra.
     */
    private var userId: String = "0"
    val binding: ActivityDatinggiftpopuBinding by binding()
    override fun init(savedInstanceState: Bundle?) {
        intent?.getStringExtra("uid")?.let {
            userId = it
        }
        binding.tvTitle.text = resources.getString(R.string.popularity_list)
        // The tab text style is set before setViewPager links the strip to the pager.
        binding.tabLayout.apply {
            textBold = 1
            setTextsize(16f)
            setTextUnselectSize(16)
        }

        val tabs = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = ArrayList<Fragment>()

        val bundleReceive = Bundle().apply {
            putInt("type", 0)
            putString("uid", userId)
        }
        val receiveFragment = DatingGiftPopularityFragment().apply {
            arguments = bundleReceive
            // Runs whenever this fragment passes back a UserSend and overwrites the bar the total
            // tab also fills.
            callback = {
                setCon(it)
            }
        }
        fragments.add(receiveFragment)

        val bundleSend = Bundle().apply {
            putInt("type", 1)
            putString("uid", userId)
        }
        val sendFragment = DatingGiftPopularityFragment().apply {
            arguments = bundleSend
            callback = {
                setCon(it)
            }
        }
        fragments.add(sendFragment)

        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, tabs)

        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener { onBackClick(it) }

        binding.btnBottom.setOnClickListener { onCloseOrLoginClick(it) }
    }

    override fun setAppTheme() {
    }

    /**
     * Tolerates null: the rank then shows "0", the avatar falls back to the default image as
     * placeholder and error, and the name is set to null.
     */
    fun setCon(userSend: UserSend?) {

        binding.tvRankBottom.text = userSend?.rank ?: "0"

        ImageLoader.loadImage(binding.ivavatarBottomDatingpopu, userSend?.avatar
                ?: "", ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())

        binding.tvNameBottom.text = userSend?.username
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCloseOrLoginClick(view: View) {
        // Only this check chooses the action, so a logged-in user's tap just closes the screen.
        if (!UserDataManager.getInstance().isLogin()) {
            // This screen is not finished, so it is still on the back stack when the login screen
            // closes.
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            finish()
        }
    }
}
