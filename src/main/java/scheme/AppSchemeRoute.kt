package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app247567.R
import com.wangjing.utilslibrary.Logger
import fallback.DefaultRouteHandler
import router.HostRouteHandler
import router.UrlRouteHandler

/**
 * Links of the app's own scheme (R.string.app_name_pinyin, "scheme://host?query"): each host goes
 * to the first registered handler that accepts it; a host that none accepts falls to the fallback
 * (DefaultRouteHandler).
 */
class AppSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return host.equals(context.getString(R.string.app_name_pinyin), ignoreCase = true)
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        // An opaque link ("scheme:x") has no host; it goes to the fallback like an unknown host.
        val host = Uri.parse(url).host ?: ""
        for (handler in handlers) {
            if (handler.acceptsHost(context, host)) {
                return handler.route(context, url, bundle)
            }
        }
        return DefaultRouteHandler.createIntent(context, url, bundle)
    }

    companion object {
        const val TAG = "AppSchemeRoute"

        /**
         * The handlers of the app's hosts (package app.deeplink), tried in this order. MyMeetRoute
         * stands before EncounterRouter, which also names "myencounter". They are named here and
         * made when first needed, so a handler whose screens are not in this build is left out
         * (and logged) instead of keeping the router from building.
         */
        @JvmField
        val HANDLER_NAMES = arrayOf(
            "AllForumRoute",
            "BlackListRoute",
            "CcbRoute",
            "CcbUrlHandler",
            "ChannelRoute",
            "ChatUrlHandler",
            "ClearChatRecordsHandler",
            "CollectVideoUrlHandler",
            "ContentWorksUrlHandler",
            "CouponDetailUrlHandler",
            "CreateLiveUrlHandler",
            "DatingFootprintRoute",
            "DatingRadarRoute",
            "MyMeetRoute",
            "EncounterRouter",
            "FaceAuthRouteHandler",
            "ForumPublishRouter",
            "ForumSearchRouter",
            "GoldRechargeRouter",
            "HotGamesRouter",
            "JoinForumRouter",
            "LiveRouteHandler",
            "MainTabRoute",
            "MatchmakerRouteHandler",
            "MeetCharmRankRouteHandler",
            "MiniProgramRouter",
            "MyCouponUrlHandler",
            "MyGroupRoute",
            "MyMeetGiftRoute",
            "NewGroupRoute",
            "NovelReadRecordRouter",
            "NovelRoute",
            "PaiMyTopicUrlHandler",
            "PaiPublishUrlHandler",
            "PaiPublishVideoUrlHandler",
            "PangolinFullVideoRoute",
            "PangolinGridVideoRoute",
            "PlayedGamesUrlHandler",
            "PowerfulSearchUrlHandler",
            "PrivacyUserRouter",
            "RegisterRouter",
            "SideRouter",
            "SmallVideoRouter",
            "TabsYunInfoRouter",
            "TagFeedRouter",
            "TakeoutRouteHandler",
            "ThreadRouteHandler",
            "UserProfileRouteHandler",
            "VideoDetailRoute",
            "VideoListUrlHandler",
            "WebViewRoute",
            "YunInfoRoute"
        )

        @JvmField
        val handlers = ArrayList<UrlRouteHandler>()

        init {
            for (name in HANDLER_NAMES) {
                try {
                    handlers.add(Class.forName("app.deeplink.$name").getDeclaredConstructor().newInstance() as UrlRouteHandler)
                } catch (e: Throwable) {
                    Logger.e(TAG, "route handler $name is not in this build: $e")
                }
            }
        }
    }
}
