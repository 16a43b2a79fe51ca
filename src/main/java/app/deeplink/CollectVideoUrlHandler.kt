/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity. It ignores url and
 * extras, does no login check, and leaves starting the returned Intent to the caller.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.pangolin.UserCollectVideoActivity
import router.UrlRouteHandler

/**
 * scheme://collect_video — 打开收藏视频列表
 *
 * 返回用户收藏的视频列表页面的 Intent。
 */
class CollectVideoUrlHandler : UrlRouteHandler() {

	override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
		return Intent(context, UserCollectVideoActivity::class.java)
	}

	override fun canHandle(context: Context, host: String): Boolean {
		return host == "collect_video"
	}
}
