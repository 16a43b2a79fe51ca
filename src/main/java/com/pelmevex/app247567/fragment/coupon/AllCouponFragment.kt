/*
 * Lists coupons of one type, filtered by a status menu, with paging, pull-to-refresh and a
 * multi-select delete mode. init reads the type argument and wires the menu adapter, list adapter,
 * scroll listener and bottom-bar buttons. It then shows the loading view and calls loadData.
 * Paging state lives in page, loading and hasMore: loadData sends type, menuType and page,
 * replaces the list on page 1 and appends on later pages, and the returned page size sets hasMore.
 * Edit mode shows the bottom bar and disables the menu; a successful deleteSelected restores
 * normal mode and calls the optional updateTabNum callback.
 */
package com.pelmevex.app247567.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ApiCallback
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.coupon.CouponHistoryActivity
import com.pelmevex.app247567.databinding.FragmentCouponBinding
import com.pelmevex.app247567.fragment.adapter.CouponListAdapter
import com.pelmevex.app247567.fragment.adapter.CouponMenuAdapter
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.binding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil
import network.ApiClient
import retrofit2.Call
import service.CouponService

/**
 * description: 所有的卡券
 *
 */
class AllCouponFragment : BaseFragment() {

    private val binding: FragmentCouponBinding by binding()
    lateinit var menuAdapter: CouponMenuAdapter
    lateinit var bodyAdapter: CouponListAdapter
    /**
     * Despite its name, this tracks whether every coupon is selected. It drives the select-all
     * icon and decides whether tapping select-all selects or clears.
     */
    private var editMode = false
    /**
     * Set by loadData and cleared in onAfter; the scroll listener skips paging while it is true.
     */
    private var loading = false
    /**
     * Set from the size of the latest page in loadData; false stops the scroll listener from
     * requesting more pages.
     */
    private var hasMore = true

    //卡券类型
    private var type = 0

    /**
     * 1-based page number sent to getCouponList. It is reset to 1 on refresh or a filter change
     * and incremented before a next-page load.
     */
    private var page = 1

    //筛选卡券状态
    private var menuType = 0
    /**
     * Set through setUpdateTabNumListener and invoked only after a successful delete; while null,
     * nothing runs.
     */
    private var updateTabNum: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun init() {

        // A missing arguments bundle or a missing key both give type 0.
        type = arguments?.getInt("type", 0) ?: 0
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light
        )

        val menuLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.menuRecyclerView.layoutManager = menuLayoutManager
        menuAdapter = CouponMenuAdapter(mContext) {
            val itemCount = bodyAdapter.itemCount
            // An item count of 1 or less counts as empty, the same threshold the manage button and
            // post-delete checks use. Switching to a different filter is always allowed.
            if (itemCount > 1 || (it.type ?: 0) != menuType) {
                // Restarting at page 1 makes loadData replace the list rather than append to it.
                page = 1
                menuType = it.type ?: 0
                loadData()
            } else {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            }
        }
        binding.menuRecyclerView.adapter = menuAdapter

        val bodyLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = bodyLayoutManager
        // The first lambda receives the number of selected coupons. itemCount is one more than the
        // coupon count, matching the itemCount - 1 that select-all uses. So with 5 coupons
        // itemCount is 6, and selecting all 5 gives 5 + 1 == 6, which checks the select-all icon.
        bodyAdapter = CouponListAdapter(mContext, {
            if (it > 0) {
                editMode = if (it + 1 == bodyAdapter.itemCount) {
                    binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
                    true
                } else {
                    binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
                    false
                }
                binding.deleteButton.isEnabled = true
                binding.deleteButton.text = getString(R.string.forum_delete) + "($it)"
            } else {
                // With zero selected, the delete button is disabled and select-all is cleared.
                editMode = false
                updateDeleteButton(false, 0)
            }
        }) {
            // The second lambda reloads from the adapter. It advances the page only when coupons
            // are listed; otherwise it reloads the current page.
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadData()
        }
        binding.recyclerView.adapter = bodyAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A next-page load starts only when scrolling has stopped with the last row fully
                // visible. It also needs no request running, more pages available and the
                // full-screen loading view hidden.
                if ((bodyLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == bodyAdapter.itemCount) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading && hasMore && !(mLoadingView.isShowing())) {
                        // The footer switches to state 1103 and page advances before loadData, so
                        // the request asks for the following page.
                        bodyAdapter.setFooterState(1103)
                        page++
                        loadData()
                    }
                }
            }
        })

        binding.historyButton.setOnClickListener {
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            startActivity(Intent(mContext, CouponHistoryActivity::class.java))
        }

        binding.manageButton.setOnClickListener {
            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            // With no coupons listed, edit mode is not entered.
            if (bodyAdapter.itemCount <= 1) {
                Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Edit mode is entered only while the bottom bar is hidden, so repeated taps do not
            // reset it. The menu is disabled in either case, so the filter cannot change while
            // selecting.
            if (binding.bottomBar.visibility == View.GONE) {
                binding.bottomBar.visibility = View.VISIBLE
                bodyAdapter.setEditMode(true)
            }
            menuAdapter.setMenuEnabled(false)
        }

        binding.selectAllLayout.setOnClickListener {
            // If all coupons are selected, the tap clears every selection. Otherwise it selects
            // all itemCount - 1 coupons and shows that count on the delete button.
            if (editMode) {
                editMode = false
                updateDeleteButton(false, 0)
            } else {
                editMode = true
                updateDeleteButton(true, bodyAdapter.itemCount - 1)
            }
            bodyAdapter.selectAll(editMode)
        }

        binding.cancelButton.setOnClickListener {
            // Undoes everything manage and select-all set: button state, select-all flag, bottom
            // bar, selections and the disabled menu.
            updateDeleteButton(false, 0)
            editMode = false
            binding.bottomBar.visibility = View.GONE
            bodyAdapter.setEditMode(false)
            bodyAdapter.selectAll(false)
            menuAdapter.setMenuEnabled(true)
        }

        binding.deleteButton.setOnClickListener {

            if (ClickUtil.isFastClick()) {
                return@setOnClickListener
            }
            deleteSelected()
        }


        // onSuc dismisses this loading view and showError turns it into a failed state.
        mLoadingView.showLoading(false)
        loadData()
    }

    /**
     * 删除操作
     */
    fun deleteSelected() {
        // If the request fails, only a toast is shown, so the selection and edit mode stay as they
        // were.
        val s = bodyAdapter.getSelectedIds()
        // Sends the ids from getSelectedIds in a single deleteCoupons request.
        ApiClient.getInstance().create(CouponService::class.java)
            .deleteCoupons(s)
            .enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    bodyAdapter.removeSelected()
                    updateDeleteButton(false, 0)
                    // If the removal left no coupons, the footer is set to state 1105; the bottom
                    // bar is hidden below in either case.
                    if (bodyAdapter.itemCount <= 1) {
                        binding.bottomBar.visibility = View.GONE
                        bodyAdapter.setFooterState(1105)
                    }
                    editMode = false
                    binding.bottomBar.visibility = View.GONE
                    bodyAdapter.setEditMode(false)
                    menuAdapter.setMenuEnabled(true)
                    // Lets the owner refresh its counts after the list shrank.
                    updateTabNum?.invoke()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
                }

                override fun onAfter() {
                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int) {
                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
                }

            })
    }

    /**
     * 更新底部删除按钮状态
     */
    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        // canDelete true also checks the select-all icon, so callers pass it for the all-selected
        // state. size is appended in brackets, so 3 shows the delete label followed by (3).
        if (canDelete) {
            binding.selectAllIcon.setImageResource(R.mipmap.select_vip_card)
            binding.deleteButton.isEnabled = true
            binding.deleteButton.text = getString(R.string.forum_delete) + "($size)"
        } else {
            binding.selectAllIcon.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = getString(R.string.forum_delete)
        }
    }

    fun loadData() {
        // Set before the request, so the scroll listener starts no further page load until onAfter
        // clears it.
        loading = true
        ApiClient.getInstance().create(CouponService::class.java)
            .getCouponList(type, menuType, page)
            .enqueue(object : ApiCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    // Dismisses the full-screen loader only while it is still loading, so later
                    // page loads leave it alone.
                    mLoadingView?.let {
                        if (it.isLoading()) {
                            it.dismissLoadingView()
                        }
                    }

                    // Each response carrying order replaces the menu data.
                    response?.data?.order?.let {
                        menuAdapter.setData(it)
                    }
                    // Page 1 replaces the list and later pages append to it. An empty or null
                    // first page also sets footer 1105 and clears hasMore.
                    if (page == 1) {
                        if (response?.data?.list.isNullOrEmpty()) {
                            bodyAdapter.setData(response?.data?.list)
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        } else {
                            bodyAdapter.setData(response?.data?.list)
                        }
                    } else {
                        bodyAdapter.addData(response?.data?.list)
                    }

                    // The returned page size decides whether more pages exist. More than 6 items,
                    // say 7, sets footer 1104 and hasMore true; 6 or fewer set footer 1105 and
                    // hasMore false. A null list leaves both unchanged.
                    if (null != response?.data?.list) {
                        if (response.data?.list?.size!! > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }

                override fun onOtherRet(
                    response: BaseEntity<CouponEntity>?,
                    ret: Int
                ) {
                    showError(ret)
                }

                // Stops the refresh spinner and clears loading, which lets scroll paging run
                // again.
                override fun onAfter() {
                    binding.swipeRefreshLayout.isRefreshing = false
                    loading = false
                }

                override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                    showError(httpCode)
                }

            })
    }

    fun setUpdateTabNumListener(updateTabNum: () -> Unit) {
        this.updateTabNum = updateTabNum
    }

    fun showError(code: Int) {
        // Tapping the failed view retries with the same type, menuType and page, since none of
        // them are reset here.
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener {
            loadData()
        }
    }
}
