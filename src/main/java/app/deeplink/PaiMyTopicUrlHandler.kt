/*
 * Handles paimytopic. When uid is non-empty it starts PaiMyTopicActivity with uid as an Int extra;
 * otherwise it does nothing. It always returns null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app247567.activity.Pai.PaiMyTopicActivity
import router.UrlRouteHandler

/**
 * scheme://paimytopic?uid=xxx — 查看用户的话题页
 *
 * uid 不为空时打开 PaiMyTopicActivity。
 */
class PaiMyTopicUrlHandler : UrlRouteHandler() {

	override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
		val uri = Uri.parse(url)
		if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
			val intent = Intent(context, PaiMyTopicActivity::class.java)
			// uid=12 is put as the Int 12, while uid=abc makes toInt throw NumberFormatException.
			intent.putExtra("uid", uri.getQueryParameter("uid")?.toInt())
			context.startActivity(intent)
		}
		return null
	}

	override fun canHandle(context: Context, host: String): Boolean {
		return host == "paimytopic"
	}
}
