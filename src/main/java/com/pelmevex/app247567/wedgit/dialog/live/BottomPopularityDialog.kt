/*
 * Shows a paged popularity ranking for one entity in a bottom-sheet dialog, loading more pages as
 * the user scrolls to the end of the list. Each constructor calls initView, which installs the
 * layout, makes collapsing or hiding the sheet close the dialog, shows a goods header only for
 * type 1, and requests page 1. The scroll listener, requestRankData and refresh share pageNumber
 * and requestGeneration. refresh bumps the generation so that responses to older requests are
 * dropped. onStart caps the content height and show expands the sheet once it has been laid out.
 */
package com.pelmevex.app247567.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app247567.R
import com.pelmevex.app247567.activity.adapter.BottomPopularityAdapter
import com.pelmevex.app247567.databinding.DialogLiveBottomGoodsBinding
import com.pelmevex.app247567.entity.forum.RankInfoEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.wedgit.button.VariableStateButton
import com.wangjing.utilslibrary.DensityUtil
import image.ImageLoader
import image.ImageOptions
import api.RankService
import callback.ApiCallback
import retrofit2.Call
import network.ApiClient

class BottomPopularityDialog : BottomSheetDialog {

    private lateinit var bottomSheet: FrameLayout

    private var entityId = 0

    private var type = 0

    private var pageNumber = 1

    /**
     * Each request captures this counter, and its callbacks do nothing once refresh has changed
     * it.
     */
    private var requestGeneration = 0

    private var avatarUrl: String? = null

    private var goodsName: String? = null

    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var adapter: BottomPopularityAdapter? = null
    private lateinit var activity: Activity
    /**
     * One third of the screen height plus 100, so a 1920-pixel screen gives 740. The second
     * constructor leaves it at 0, but onStart recomputes it before it is used.
     */
    private var maxSheetHeight = 0
    /**
     * Makes the collapsed-state dismiss in the sheet callback run only once.
     */
    private var autoDismissEnabled = true

    /**
     * The first access inflates the layout and sets it as the content view, so initView's first
     * binding call installs the layout before design_bottom_sheet is looked up.
     */
    private val binding: DialogLiveBottomGoodsBinding by lazy {
        DialogLiveBottomGoodsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    constructor(context: Context, type: Int, id: Int) : super(context) {
        this.type = type
        this.entityId = id
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = context as Activity
        maxSheetHeight = com.wangjing.utilslibrary.DensityUtil.getScreenHeight(activity) / 3 + 100
        initView()
    }

    constructor(
        context: Context,
        type: Int,
        id: Int,
        avatar: String?,
        name: String?
    ) : super(context) {
        this.type = type
        this.entityId = id
        this.avatarUrl = avatar
        this.goodsName = name
        activity = context as Activity

        initView()
    }

    private fun initView() {
        binding.tvTitle.setText("人气贡献榜")
        binding.tvTitle.setTextSize(18f)

        binding.titleExtra.setVisibility(View.GONE)

        // This is the sheet container that BottomSheetDialog creates. It can be found only after
        // the binding access above has set the content view.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to its collapsed peek height closes the dialog, and the
                // flag then stops a second dismiss from this branch.
                if (autoDismissEnabled && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    autoDismissEnabled = false
                    this@BottomPopularityDialog.dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        setCanceledOnTouchOutside(true)

        // The goods header uses avatarUrl and goodsName, which only the five-argument constructor
        // sets. With the other constructor both stay null.
        if (type == 1) {
            binding.goodsLayout.setVisibility(View.VISIBLE)
            val productImage = findViewById<ImageView>(R.id.iv_bootom_goods)
            if (productImage != null) {
                ImageLoader.load(
                    productImage, Uri.parse(
                        avatarUrl
                    ),
                    ImageOptions.Companion.newBuilder().placeholder(R.mipmap.icon_default_avatar)
                        .placeholder(R.mipmap.icon_default_avatar).build()
                )
            }
            binding.tvGoodsName.setText(goodsName)

        } else {
            binding.goodsLayout.setVisibility(View.GONE)

        }
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.setSmoothScrollbarEnabled(true)
        binding.recyclerView.setLayoutManager(mLayoutManager)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        adapter = BottomPopularityAdapter(activity, type)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取加载的最后一个可见视图在适配器的位置。
                    val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
                    //当滑到底部时自动加载
                    if (adapter != null && lastVisibleItemPosition + 1 == adapter?.itemCount) {
                        pageNumber += 1
                        requestRankData()
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        requestRankData()
    }

    /**展开底部弹窗*/
    private fun expandSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun getGoodsButton(): VariableStateButton? {
        return findViewById<VariableStateButton>(R.id.btn_bootom_goods)
    }

    /**
     * Captures the page and generation at call time, so the callbacks judge their results against
     * the state at the moment of sending. Page 1 replaces the adapter data, and later pages append
     * non-null lists.
     */
    public fun requestRankData() {
        val requestedPage = pageNumber
        val generation = requestGeneration

        ApiClient.getInstance().create(RankService::class.java).getRankList(entityId, 6, requestedPage)
            .enqueue(object : ApiCallback<BaseEntity<RankInfoEntity>>() {
                override fun onSuc(response: BaseEntity<RankInfoEntity>?) {
                    // Discards responses that arrive after refresh has started a newer generation.
                    if (generation != requestGeneration) return
                    val data = response?.data?.list

                    if (requestedPage == 1) {
                        adapter?.setData(data)
                    } else {
                        data?.let { adapter?.addData(it) }
                    }

                }

                override fun onOtherRet(response: BaseEntity<RankInfoEntity>?, ret: Int) {
                }

                override fun onFail(
                    call: Call<BaseEntity<RankInfoEntity>>?,
                    t: Throwable,
                    httpCode: Int
                ) {
                    // Rolls pageNumber back so the next bottom scroll retries the same page. This
                    // happens only if the request is from the current generation, is past page 1,
                    // and no later page has been asked for since. For example, a failed page 3
                    // sets pageNumber to 2 while it is still 3.
                    if (generation == requestGeneration && requestedPage > 1 && pageNumber == requestedPage) {
                        pageNumber = requestedPage - 1
                    }
                }

                override fun onAfter() {
                }
            })
    }

    /**
     * Raises the generation before resetting the page, so pending replies are ignored and the
     * page-1 reply replaces the list.
     */
    fun refresh() {
        this.requestGeneration += 1
        this.pageNumber = 1
        requestRankData()
    }

    override fun onStart() {
        super.onStart()
        maxSheetHeight = com.wangjing.utilslibrary.DensityUtil.getScreenHeight(activity) / 3 + 100
        binding.contentLayout.setMaxHeight(maxSheetHeight)

        // The peek height is the smaller of the current content height and the cap. With 500 of
        // content and a 740 cap, the peek is 500.
        if (binding.contentLayout.getHeight() < maxSheetHeight) {
            bottomSheetBehavior?.peekHeight = binding.contentLayout.getHeight()
        } else {
            bottomSheetBehavior?.peekHeight = maxSheetHeight
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun show() {
        super.show()
        // Posted so the sheet expands after the container has been laid out.
        bottomSheet.post {
            expandSheet()
        }
    }
}
