/*
 * Declares the context, paging and lifecycle operations that a provider held by ProviderHolder
 * must supply.
 */
package provider

import android.content.Context

interface ProviderCallback {
    fun attachContext(mContext: Context)
    fun setLimit(limit: Int)
    fun setForumId(fid: Int)
    fun reset()
    fun onLoadMore()
    fun refresh()
    fun release()
}
