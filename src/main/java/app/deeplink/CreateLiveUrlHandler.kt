/*
 * Handles create_live by passing the context to LiveBarrageHelper.openCreateLive. It ignores url
 * and extras and returns null, so no Intent is produced here.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import router.UrlRouteHandler
import live.LiveBarrageHelper

/**
 * scheme://create_live — 创建直播
 */
class CreateLiveUrlHandler : UrlRouteHandler() {

    override fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LiveBarrageHelper.openCreateLive(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }
}
