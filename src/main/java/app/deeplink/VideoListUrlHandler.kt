/*
 * Handles videoList by calling PayVideoListActivity.naveToActivity with the context and returning
 * null, so the screen opens here rather than through a returned Intent. url and extras are unused,
 * and there is no login check.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app247567.activity.PayVideoListActivity
import router.UrlRouteHandler

/**
 * scheme://videoList — 打开付费视频列表
 *
 * 直接打开 PayVideoListActivity。
 */
class VideoListUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoList"
    }
}
