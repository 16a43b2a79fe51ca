/*
 * Shown to a viewer after a live broadcast they watched has ended. init reads the streamer's
 * username, avatar, viewer count, follow flag and uid from intent extras into fields, fills the
 * views and shows the follow button only when the flag is 0. ButterKnife routes taps on five
 * controls to onClick, which closes the screen, opens the streamer's profile, follows them, or
 * opens the replay list or live list page before closing. followUser checks login first and hides
 * the button only after the server reports success.
 */
package com.pelmevex.app247567.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import butterknife.ButterKnife
import butterknife.OnClick
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.LoginActivity
import com.pelmevex.app247567.activity.My.PersonHomeActivity
import com.pelmevex.app247567.databinding.ActivityLivelookfinishBinding
import com.pelmevex.app247567.databinding.LayoutTopsapceStartliveProcessingBinding
import com.pelmevex.app247567.util.LinkRouter
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ActionNotifier
import com.qianfanyun.base.util.ImageDisplayUtil
import statusbar.StatusBarUtils as StatusBarUtil
import account.LoginManager
import api.ForumApi
import callback.ApiCallback
import config.ApiConfig
import network.ApiClient
import retrofit2.Call

class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    /**
     * Filled once in init from the extras and read later by onClick and followUser, so clicks rely
     * on init having run.
     */
    private var username: String? = null
    private var avatar: String? = null
    private var lookNum: String? = null
    private var isFollow = 0
    private var uid = 0

    val binding: ActivityLivelookfinishBinding by lazy {
        ActivityLivelookfinishBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        val topBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // Binding ButterKnife is what connects the @OnClick ids to onClick; no listeners are set
        // through the view binding in this class.
        ButterKnife.bind(this)
        try {
            val bundles = intent.extras
            username = bundles?.getString("username")
            avatar = bundles?.getString("avatar")
            lookNum = bundles?.getString("looknum")
            // Bundle.getInt returns 0 for a missing key, so the -1 fallback for uid applies only
            // when there are no extras at all.
            isFollow = bundles?.getInt("isfollow") ?: 0
            uid = bundles?.getInt("uid") ?: -1

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
            topBinding.startliveProcessingTopspace.layoutParams = layoutParams

            ImageDisplayUtil.loadImage(findViewById(R.id.iv_avatar_livelookfinish), Uri.parse(avatar
                    ?: ""), R.mipmap.icon_default_avatar_female)
            binding.tvUsername.text = username ?: ""
            binding.tvLookernum.text = (lookNum ?: "1") + "人看过"

            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }
            binding.btnGoReservetlist.text = "${username}的回放列表"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist, R.id.btn_back_livelookfinish)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> finish()
            R.id.btn_user_livelookfinish -> {
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", uid.toString() + "")
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> followUser()
            R.id.btn_go_reservetlist -> {
                // The username is URL-encoded before going into the query, while uid is inserted
                // as a number; the screen closes after opening the link.
                LinkRouter.openUrl(mContext, ApiConfig.getBaseUrl() + "store-view/live/list?user_id=$uid&userName=${Uri.encode(username)}", false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                // Only an isFromLiveList extra set to true just closes the screen; otherwise the
                // live list page is opened first.
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    LinkRouter.openUrl(mContext, ApiConfig.getBaseUrl() + "store-view/live/list", false)
                    finish()
                }
            }
        }
    }

    private fun followUser() {
        if (LoginManager.getInstance().isLogin()) {
            // The uid is sent as a string together with the constant 1; failures and other return
            // codes are ignored, so the button stays visible.
            val call = ApiClient.getInstance().create(ForumApi::class.java).followUser("" + uid, 1)
            call?.enqueue(object : ApiCallback<BaseEntity<String>?>() {
                override fun onAfter() {}

                override fun onFail(call: Call<BaseEntity<String>?>?, t: Throwable?, httpCode: Int) {}

                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    // Hiding the button only here keeps it visible until the follow succeeds, and
                    // ActionNotifier is then given action code 2.
                    binding.btnFollowLivelookfinish.visibility = View.GONE
                    ActionNotifier.notifyAction(mContext, 2)
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
            })
        } else {
            // Logged-out users are sent to LoginActivity with no follow attempted; nothing retries
            // the follow afterwards.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
