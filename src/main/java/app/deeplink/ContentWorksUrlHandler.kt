/*
 * Handles contentWorks. When the uid query parameter is non-empty, it starts PersonArticleActivity
 * itself with uid as a String extra. It always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.My.PersonArticleActivity
import router.UrlRouteHandler

/**
 * scheme://contentWorks?uid=xxx — 查看用户作品文章列表
 *
 * 根据用户 ID 打开个人文章列表页面。
 */
class ContentWorksUrlHandler : UrlRouteHandler() {

	override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
		val uri = Uri.parse(url)
		// A missing or empty uid does nothing; for example, contentWorks?uid= opens no screen and
		// returns null.
		if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
			val intent = Intent(context, PersonArticleActivity::class.java)
			intent.putExtra("uid", uri.getQueryParameter("uid"))
			context.startActivity(intent)
		}
		return null
	}

	override fun canHandle(context: Context, host: String): Boolean {
		return host == "contentWorks"
	}
}
