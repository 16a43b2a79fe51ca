/*
 * Implements every ProviderCallback method as a no-op, so callers can invoke any of them without
 * effect. ProviderHolder falls back to it when no provider has been set.
 */
package provider

import android.content.Context

class NoOpProvider : ProviderCallback {
    override fun attachContext(mContext: Context) {
    }
    
    override fun release() {
        // 空实现
    }
    
    override fun onLoadMore() {
        // 空实现
    }
    
    override fun refresh() {
        // 空实现
    }
    
    override fun setLimit(limit: Int) {
        // 空实现
    }
    
    override fun setForumId(fid: Int) {
        // 空实现
    }
    
    override fun reset() {
        // 空实现
    }
}
