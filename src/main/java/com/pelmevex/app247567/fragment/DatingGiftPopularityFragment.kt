/*
 * Loads one page of the gift popularity ranking and reports the viewer's own entry to whoever set
 * callback. onCreateView only builds the empty scroll list. onViewCreated reads "type" and "uid"
 * from the arguments and enqueues the request, and every outcome calls show. show redraws the rows
 * from data.list and then passes data.mine to callback, so callback also fires with null on
 * failure or when no data arrives.
 */
package com.pelmevex.app247567.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import callback.ApiCallback
import com.pelmevex.app247567.entity.UserSend
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * One page of the gift popularity ranking: argument "type" 0 this week, 1 all time, "uid" the user
 * whose ranking it is. callback gets the viewer's own row ("mine") once the page loads.
 */
class DatingGiftPopularityFragment : Fragment() {

    interface Api {
        @GET("meet/popularity-rank")
        fun popularityRank(@Query("type") type: Int, @Query("uid") uid: String): Call<BaseEntity<PopularityData>>
    }

    class PopularityData {
        var list: List<UserSend>? = null
        var mine: UserSend? = null
    }

    /**
     * This must be set before the response arrives. If it is still null then, the viewer's row is
     * dropped, and nothing calls it again.
     */
    var callback: ((UserSend?) -> Unit)? = null
    private var listLayout: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = ScrollView(inflater.context)
        listLayout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        scrollView.addView(listLayout)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the Java pages, type and uid are read here and kept only as locals for this one
        // request.
        val type = arguments?.getInt("type", 0) ?: 0
        val uid = arguments?.getString("uid", "0") ?: "0"
        ApiClient.getInstance().create(Api::class.java).popularityRank(type, uid)
            .enqueue(object : ApiCallback<BaseEntity<PopularityData>>() {
                override fun onAfter() {}
                override fun onFail(call: Call<BaseEntity<PopularityData>>?, throwable: Throwable?, ret: Int) = show(null)
                override fun onOtherRet(entity: BaseEntity<PopularityData>?, ret: Int) = show(null)
                override fun onSuc(entity: BaseEntity<PopularityData>?) = show(entity?.data)
            })
    }

    private fun show(data: PopularityData?) {
        val layout = listLayout ?: return
        // context is null once the fragment is detached, and addRow reads resources, which would
        // throw at that point.
        if (context == null) return
        layout.removeAllViews()
        val items = data?.list
        if (items.isNullOrEmpty()) {
            addRow(layout, "暂无数据")
        } else {
            // For example, rank 2, username "abc" and popularity 50 give "2. abc  人气 50".
            items.forEach { addRow(layout, "${it.rank}. ${it.username}  人气 ${it.popularity}") }
        }
        // The callback runs after the rows are drawn and even when the list is empty, because mine
        // is read independently of list.
        callback?.invoke(data?.mine)
    }

    private fun addRow(layout: LinearLayout, text: String) {
        val padding = (12 * resources.displayMetrics.density).toInt()
        layout.addView(TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            this.text = text
        })
    }
}
