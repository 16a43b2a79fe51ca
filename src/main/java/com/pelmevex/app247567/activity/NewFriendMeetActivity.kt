/*
 * Shows a stack of swipeable user cards to meet, loaded page by page from PaiApi, and sends each
 * like or pass choice to the server. getData uploads the location, or empty strings when
 * permission or location fails, and at the same time requests the next page of cards. The loadMore
 * flag picks between the normal list and the repeat list. Card swipes from CardSwipeCallback and
 * button actions from the adapter go through a login check, push the used card onto selectedUsers
 * so VIP users can restore it, send requestPairChoice, then call showEmptyLayout. That method
 * either fetches more cards or switches to the empty screen, using paging state from list
 * responses, while login and reward events from the application bus reset or reload that state.
 */
package com.pelmevex.app247567.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import com.pelmevex.app247567.MyApplication
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.My.EditPersonInfoActivity
import com.pelmevex.app247567.activity.My.PayMakeFriendsActivity
import com.pelmevex.app247567.activity.adapter.NewFriendMeetAdapter
import com.pelmevex.app247567.databinding.ActivityNewfriendmeetBinding
import com.pelmevex.app247567.entity.NoticeEntity
import com.pelmevex.app247567.entity.pai.PaiFriendChooseEntity
import com.pelmevex.app247567.entity.pai.PaiFriendMeetEntity
import com.pelmevex.app247567.entity.pai.PaiHiEntity
import com.pelmevex.app247567.meet.CardSwipeCallback
import com.pelmevex.app247567.meet.CardSwipeLayoutManager
import com.pelmevex.app247567.meet.SwipeItemAnimator
import com.pelmevex.app247567.util.DatingHiUtil
import com.pelmevex.app247567.util.NumericChecker
import com.pelmevex.app247567.wedgit.dialog.GreetDialog
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.entity.event.LoginEvent
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import location.LocationCallback
import location.LocationService
import location.LocationServiceHolder
import account.LoginManager
import api.PaiApi
import callback.ApiCallback
import retrofit2.Call
import network.ApiClient

class NewFriendMeetActivity : BaseActivity() {

    /**
     * The first access inflates the layout, runs initExtraViews and calls setContentView. The
     * content view is therefore set when init first touches binding, at the layout manager
     * assignment.
     */
    private val binding: ActivityNewfriendmeetBinding by lazy {
        ActivityNewfriendmeetBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    var hiApi: LocationService? = null

    private var lastUserId = 0 // user id of the last loaded card, sent with the next page request
    /**
     * True only when the activity was opened with ACTION_VIEW as the root of its task.
     * onBackPressed then goes to the main screen instead of just finishing.
     */
    private var isRootTask = false
    private var loginDialog: Custom2btnDialog? = null

    /**
     * Profile of the card whose greeting was requested, filled by adapter action 3 and passed to
     * GreetDialog.
     */
    private var hiAvatar: String? = null
    private var hiName: String? = null
    private var hiIsVip = false
    private var hiUserId = 0 // user the greeting is sent to

    private var loadMore = false // set by the refresh button; switches to the repeat list request

    private var loginVip = 0 // 1 = vip

    /**
     * Next page to request, starting at 1; each non-empty list response increments it.
     */
    private var page = 1
    /**
     * Copied from the response's have_more after each successful list load; while true,
     * showEmptyLayout fetches again instead of showing the empty screen.
     */
    private var haveMore = true
    private var isLoadingList = false // true while a list request is in flight
    /**
     * True when the response's is_full is 0; picks which empty-screen texts and button
     * showEmptyLayout uses.
     */
    private var notFull = true
    private lateinit var adapter: NewFriendMeetAdapter
    /**
     * Cards already chosen, in order, used as a stack so that action 2 puts back the most recent
     * one first.
     */
    private var selectedUsers: MutableList<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> =
        ArrayList()

    private fun onLoginClick(view: View) {
        loginDialog?.dismiss()
        startActivity(Intent(mContext, LoginActivity::class.java))
    }

    private fun onCancelClick(view: View) {
        loginDialog?.dismiss()
    }

    /**
     * Swipe handler: type 1 sends choice 0, any other type sends choice 1. Either way the card is
     * remembered before the request and showEmptyLayout runs first so the next page can start
     * loading.
     */
    private fun onCardSwiped(type: Int, list: PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList) {
        if (LoginManager.getInstance().isLogin()) {
            showEmptyLayout()
            if (type == 1) {
                selectedUsers.add(list)
                requestPairChoice(0, list.user_id)
            } else {
                selectedUsers.add(list)
                requestPairChoice(1, list.user_id)
            }
        } else {
            // put the card back until the user has logged in
            adapter.insertItem(list)
            showLoginDialog()
            return
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onActionClick(view: View) {
        // The button text decides the action, and showEmptyLayout sets it: go_open leads to the
        // payment screen, any other text opens profile editing (type 2) for logged-in users.
        if (binding.btnGo.text.equals(getString(R.string.go_open))) {
            startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
        } else {
            if (LoginManager.getInstance().isLogin()) {
                val intent = Intent(mContext, EditPersonInfoActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("refresh", true)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else showLoginDialog()
        }
    }

    /**
     * Restarts paging from the first page. loadMore stays true from here on, so later getData
     * calls use getPaiMeetListAgain and requestPairChoice sends mode 2.
     */
    fun onRefreshClick(view: View) {
        loadMore = true
        lastUserId = 0
        page = 1
        getData()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onRetryClick(view: View) {
        getData()
    }

    private fun showLoginDialog() {
        if (loginDialog == null) loginDialog = Custom2btnDialog(mContext)
        loginDialog?.setCanceledOnTouchOutside(false)
        loginDialog?.showInfo(
            resources.getString(R.string.tip_login),
            resources.getString(R.string.immediately_login),
            resources.getString(R.string.cruel_refusal)
        )
        // The dialog is reused, but listeners are set again on every show; both buttons dismiss
        // it.
        loginDialog?.getOkView()?.setOnClickListener(::onLoginClick)
        loginDialog?.getCancelView()?.setOnClickListener(::onCancelClick)
    }

    /**
     * Location upload and list loading run independently: the list request is sent at once and
     * does not wait for the location callback.
     */
    fun getData() {
        hiApi = LocationServiceHolder.getService()
        NumericChecker.checkLocationPermission(
            this, "\u4ea4\u53cb\u5339\u914d\u63d0\u4f9b\u4f4d\u7f6e\u4fe1\u606f",
            object : NumericChecker.PermissionCallback {
                override fun hasPermission() {
                    hiApi?.startLocation(mContext, object : LocationCallback {
                        override fun locationError(errorMessage: String?) {
                            getGpsData("", "")
                        }

                        override fun locationSuccess(resultEntity: LocationResultEntity?) {
                            // If resultEntity is null, Kotlin's toString on the null value yields
                            // the text "null", and that text is uploaded.
                            getGpsData(resultEntity?.longitude.toString() + "", resultEntity?.latitude.toString() + "")
                        }
                    })
                }

                override fun noPermission() {
                    getGpsData("", "")
                }
            })
        getIsMoreData(loadMore)
    }

    /**
     * Fire-and-forget upload: every callback is empty, so the result and any error are ignored.
     */
    fun getGpsData(longitude: String, latitude: String) {
        ApiClient.getInstance().creatBaseApi(PaiApi::class.java)
            .uploadLocation(longitude, latitude).enqueue(object :
                ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
                override fun onSuc(response: BaseEntity<NoticeEntity.NoticeEntityData>?) {}
                override fun onOtherRet(response: BaseEntity<NoticeEntity.NoticeEntityData>?, ret: Int) {}
                override fun onFail(
                    call: Call<BaseEntity<NoticeEntity.NoticeEntityData>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onAfter() {}
            })
    }

    /**
     * Loads greeting options for hiUserId, so hiUserId, hiAvatar, hiName and hiIsVip must be set
     * before the call, as action 3 does.
     */
    fun getHiData() {
        DatingHiUtil.loadSayHiList(hiUserId) { entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, i: Int ->
            if (i == 0) {
                if (entity?.data != null && (entity.data?.size ?: 0) > 0) {
                    // The tag here matches the one checked in onEvent(PaiGreetEvent), so a
                    // greeting picked in this dialog comes back to this activity.
                    GreetDialog(mContext, "NewFriendMeetActivity").showGreetList(
                        hiUserId,
                        entity.data,
                        hiAvatar,
                        hiName,
                        hiIsVip
                    )
                } else {
                    Toast.makeText(
                        mContext,
                        "" + entity?.text,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    fun getIsMoreData(isMore: Boolean) {
        val call = if (isMore) {
            ApiClient.getInstance().creatBaseApi(PaiApi::class.java).getPaiMeetListAgain(page)
        } else {
            ApiClient.getInstance().creatBaseApi(PaiApi::class.java).getPaiMeetList(page, lastUserId)
        }
        // Set before sending and cleared only in onAfter, so showEmptyLayout does not start a
        // second list request while one is pending.
        isLoadingList = true
        call.enqueue(object :
            ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
            override fun onSuc(response: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>?) {
                mLoadingView?.dismissLoadingView()
                try {
                    loginVip = response?.data?.login_vip ?: 0
                    // When meet_allow is 0, the method stops after storing loginVip: layouts,
                    // page, haveMore and notFull are left unchanged.
                    if (response?.data?.meet_allow == 0) return
                    binding.layoutEmpty.visibility = View.GONE
                    binding.layoutContent.visibility = View.VISIBLE
                    val list = response?.data?.list
                    if (list != null && list.size >= 1) {
                        // The last card's user_id becomes the cursor for the next normal request.
                        // For example, a page of 10 cards stores list[9].user_id, or 0 if that
                        // entry is null.
                        lastUserId = list[list.size - 1]?.user_id ?: 0
                        // Page 1 replaces the adapter's data and later pages append, then page
                        // advances. For example, page 1 loads and becomes 2, and the next response
                        // is appended and makes it 3.
                        if (page == 1) adapter.setNewData(list)
                        else adapter.addData(list)
                        page++
                    } else if (page == 1) {
                        showFail(0, 0)
                    }

                    // Only a value of 1 counts as more data; 0, other values and null all stop
                    // further fetching.
                    haveMore = response?.data?.have_more == 1
                    notFull = response?.data?.is_full == 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onOtherRet(
                response: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>?,
                ret: Int
            ) {
                showFail(1, ret)
            }

            override fun onFail(
                call: Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showFail(1, httpCode)
            }

            override fun onAfter() {
                isLoadingList = false
            }
        })
    }

    /**
     * The bus is registered here and unregistered in onDestroy, so the onEvent methods receive
     * events only while the activity exists.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        if (intent != null) {
            if (Intent.ACTION_VIEW == intent.action) {
                isRootTask = isTaskRoot
            }
        }
        CardSwipeLayoutManager.initConfig(applicationContext)
        binding.recyclerView.layoutManager = CardSwipeLayoutManager()
        // actions: 0 and 1 send a pair choice, 2 restores the last card, 3 opens the greeting
        adapter = NewFriendMeetAdapter(mContext) { action, data ->
            when (action) {
                // Action 0 sends choice 1 and action 1 sends choice 0. When logged out, the card
                // is put back and the method returns before showEmptyLayout.
                0 -> {
                    if (!LoginManager.getInstance().isLogin()) {
                        adapter.insertItem(data!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    } else selectedUsers.add(data!!)
                    requestPairChoice(1, data.user_id)
                }
                1 -> {
                    if (!LoginManager.getInstance().isLogin()) {
                        adapter.insertItem(data!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    } else selectedUsers.add(data!!)
                    requestPairChoice(0, data.user_id)
                }
                2 -> {
                    // Restoring needs loginVip == 1. The last element is re-inserted and removed,
                    // so after choosing A then B, the first restore brings back B and the next
                    // brings back A.
                    if (loginVip == 1) {
                        if (selectedUsers.size > 0) {
                            val i = selectedUsers.size - 1
                            adapter.insertItem(selectedUsers[i])
                            selectedUsers.removeAt(i)
                        } else Toast.makeText(
                            mContext,
                            resources.getString(R.string.no_other),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A new dialog is created on every press by a non-VIP user, unlike the
                        // reused login dialog.
                        val dialog = Custom2btnDialog(mContext)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.showInfo(
                            resources.getString(R.string.tip_meet),
                            resources.getString(R.string.go_to_vip),
                            resources.getString(R.string.no_thanks)
                        )
                        dialog.getOkView()?.setOnClickListener {
                            dialog.dismiss()
                            startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                        }
                        dialog.getCancelView()?.setOnClickListener { dialog.dismiss() }
                    }
                }
                3 -> {
                    if (!LoginManager.getInstance().isLogin()) {
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    } else {
                        // A missing data falls back to user id 0 and null name and avatar.
                        hiUserId = data?.user_id ?: 0
                        hiAvatar = data?.user_avatar
                        hiName = data?.user_name
                        hiIsVip = data?.is_vip == 1
                        getHiData()
                    }
                }
            }
            // Runs after every handled action, including restore and greeting, which can trigger
            // the next page load while haveMore is true.
            showEmptyLayout()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = SwipeItemAnimator()
        // Swipe gestures reach onCardSwiped through this callback, while button actions come
        // through the adapter lambda above.
        val callback = CardSwipeCallback(applicationContext, adapter,
            object : CardSwipeCallback.OnSwipedListener {
                override fun onSwiped(type: Int, list: PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList) {
                    onCardSwiped(type, list)
                }
            })
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        binding.btnBack.setOnClickListener(::onBackClick)
        binding.btnGo.setOnClickListener(::onActionClick)
        binding.btnRefresh.setOnClickListener(::onRefreshClick)
        binding.btnClose.setOnClickListener(::onCloseClick)
        // The loading view is hidden when a list response succeeds, or replaced by the failure
        // view through showFail.
        mLoadingView.showLoading(true)
        getData()
        DatingHiUtil.checkNeedChangeName()
    }

    /**
     * Type 0 shows the empty layout; any other type shows the failure view with the given code,
     * and tapping it retries getData.
     */
    fun showFail(type: Int, ret: Int) {
        if (type == 0) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
        } else {
            mLoadingView.showFailed(ret)
            mLoadingView.setOnFailedClickListener(::onRetryClick)
        }
    }

    override fun setAppTheme() {}

    override fun onBackPressed() {
        if (isRootTask) {
            finishAndGoToMain()
        } else finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Called through the bus on login: it clears the restore stack and the cards, resets the
     * cursor and page, and reloads. loadMore is left as it was.
     */
    fun onEvent(event: LoginEvent?) {
        mLoadingView?.showLoading(true)
        selectedUsers.clear()
        adapter.getDataList()?.clear()
        adapter.notifyDataSetChanged()
        lastUserId = 0
        page = 1
        getData()
    }

    /**
     * Only greetings tagged by this activity's GreetDialog are sent, so events from other screens
     * are ignored.
     */
    fun onEvent(event: PaiGreetEvent) {
        if (event.tag == "NewFriendMeetActivity") {
            DatingHiUtil.sayHiDating(event.uid, event.notifytext_id)
        }
    }

    fun requestPairChoice(type: Int, user_id: Int) {
        // The mode follows loadMore: 2 after the refresh button has been used, otherwise 1. The
        // third argument is always 1.
        val mode = if (loadMore) 2 else 1
        ApiClient.getInstance().creatBaseApi(PaiApi::class.java).choosePaiFriend(user_id, type, 1, mode).enqueue(object :
            ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            override fun onSuc(response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?) {
                val data = response?.data
                // The pair screen opens only when like_yet is 1, is_like_both is 0 and like_name
                // is non-empty. Other results, ret codes and failures are silently ignored.
                if (data != null && data.like_yet == 1 && data.is_like_both == 0 && !TextUtils.isEmpty(data.like_name)) {
                    val it = Intent(mContext, PairSuccessActivity::class.java)
                    it.putExtra("uid", data.uid)
                    it.putExtra("name", data.like_name)
                    it.putExtra("avatar", data.user_icon)
                    it.putExtra("isJoin", data.is_join)
                    it.putExtra("age", data.age)
                    it.putExtra("distance", data.distance)
                    it.putExtra("height", data.height)
                    startActivity(it)
                }
            }

            override fun onOtherRet(
                response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>?,
                ret: Int
            ) {
            }

            override fun onFail(
                call: Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onAfter() {}
        })
    }

    /**
     * Called after each card is consumed. While haveMore is true it only requests the next page,
     * if none is in flight; the empty screen can appear only once the server reports no more data.
     */
    fun showEmptyLayout() {
        if (haveMore) {
            if (!isLoadingList) getData()
        } else {
            // True when the adapter list is null or has no items; any remaining card keeps the
            // content visible.
            if (adapter.getDataList() != null && adapter.getDataList()?.size == 0 || adapter.getDataList() == null) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.layoutContent.visibility = View.GONE
                // Profile-incomplete case: shows a completion prompt whose button opens profile
                // editing, with refresh hidden. The else branch shows the VIP prompt, with the
                // go_open text routing the button to payment and refresh visible.
                if (notFull) {
                    binding.tvEmptyTitle.text = getString(R.string.complete_meet_info)
                    binding.tvEmptyTip.text = getString(R.string.complete_meet_info_tip)
                    binding.btnGo.text = getString(R.string.now_go)
                    binding.btnRefresh.visibility = View.GONE
                } else {
                    binding.tvEmptyTitle.text = getString(R.string.vip_nolimit_meet)
                    binding.tvEmptyTip.text = getString(R.string.meet_to_limit)
                    binding.btnGo.text = getString(R.string.go_open)
                    binding.btnRefresh.visibility = View.VISIBLE
                }
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.layoutContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * After a reward, a visible empty screen is reloaded, and the next response sets loginVip from
     * the server. Otherwise loginVip is set to 1 locally so restoring cards works at once.
     */
    fun onEvent(event: RewardSuccessEvent) {
        if (binding.layoutEmpty.visibility == View.VISIBLE) getData()
        else loginVip = 1
    }
}
