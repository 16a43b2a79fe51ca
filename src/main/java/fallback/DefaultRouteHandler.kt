package fallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app247567.MainTabActivity
import com.pelmevex.app247567.activity.Chat.ChatActivity
import com.pelmevex.app247567.activity.Forum.ForumPublishActivity
import com.pelmevex.app247567.activity.Forum.ForumSearchActivity
import com.pelmevex.app247567.activity.LoginActivity
import com.pelmevex.app247567.activity.My.MyMeetActivity
import com.pelmevex.app247567.activity.Pai.PaiDetailActivity
import com.pelmevex.app247567.powerfusearch.activity.PowerfulSearchActivity
import com.wangjing.utilslibrary.Logger
import router.UrlRouteHandler

/**
 * The fallback of the app's own scheme: the plain form of the hosts whose handlers hand on to it
 * (chat, the searches, publishing, the meet pages) and of the few hosts that need no handler of
 * their own. A host it does not know opens nothing and a toast says so.
 */
class DefaultRouteHandler : UrlRouteHandler() {

    /**
     * Returns true for every host, so it never turns a link down; hosts it cannot map end in the
     * else branch of createIntent.
     */
    override fun acceptsHost(context: Context, host: String): Boolean {
        return true
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Same result as the companion's createIntent, which holds all the logic.
        return Companion.createIntent(context, url, bundle)
    }

    companion object {
        const val TAG = "DefaultRouteHandler"

        // The screens of these hosts, by class name.
        const val CHANNEL_ACTIVITY = "com.pelmevex.app247567.activity.ChannelActivity"
        /**
         * These screens are started by name with setClassName; a wrong name only fails when the
         * intent is started, not when this code compiles.
         */
        const val MY_FRIEND_ACTIVITY = "com.pelmevex.app247567.activity.My.myFriends.MyFriendActivity"
        const val NEW_FRIEND_MEET_ACTIVITY = "com.pelmevex.app247567.activity.NewFriendMeetActivity"
        const val PERSON_HOME_ACTIVITY = "com.pelmevex.app247567.activity.My.PersonHomeActivity"

        /**
         * The intent of url by its host; null (with a toast) for a host it does not know.
         */
        fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
            val uri = Uri.parse(url)
            // A link without a host, such as an opaque "x:y", gives an empty host and falls to the
            // else branch.
            val host = uri.host ?: ""
            val intent: Intent
            when (host) {
                "chat" -> {
                    intent = Intent(context, ChatActivity::class.java)
                    // Extras are always strings, empty when the parameter is missing; the link's
                    // avatar parameter is stored under the key headimagename.
                    intent.putExtra("uid", query(uri, "uid"))
                    intent.putExtra("nickname", query(uri, "nickname"))
                    intent.putExtra("headimagename", query(uri, "avatar"))
                }
                "powerfulsearch" -> {
                    intent = Intent(context, PowerfulSearchActivity::class.java)
                    intent.putExtra("keyword", query(uri, "keyword"))
                }
                "forumsearch" -> {
                    intent = Intent(context, ForumSearchActivity::class.java)
                    intent.putExtra("keyword", query(uri, "keyword"))
                }
                "forumpublish" -> {
                    intent = Intent(context, ForumPublishActivity::class.java)
                    // fid goes on as a string, not parsed to a number.
                    intent.putExtra("fid", query(uri, "fid"))
                }
                "encounter" -> intent = Intent().setClassName(context, NEW_FRIEND_MEET_ACTIVITY)
                "friend" -> intent = Intent().setClassName(context, MY_FRIEND_ACTIVITY)
                "myencounter" -> {
                    intent = Intent(context, MyMeetActivity::class.java)
                    // The meet screen gets type as a string taken from the link.
                    intent.putExtra("type", query(uri, "type"))
                }
                "channel" -> {
                    // ChannelActivity reads cid, pagettitle and sub_params from the link itself.
                    intent = Intent().setClassName(context, CHANNEL_ACTIVITY)
                    // The receiving screen gets the whole link, not single extras.
                    intent.data = uri
                }
                "column" -> intent = Intent(Intent.ACTION_VIEW, uri, context, com.pelmevex.app247567.activity.ColumnContainerActivity::class.java)
                "forumfilter" -> intent = Intent(Intent.ACTION_VIEW, uri, context, com.pelmevex.app247567.activity.Forum.ForumFilterActivity::class.java)
                "tribe" -> intent = Intent(Intent.ACTION_VIEW, uri, context, com.pelmevex.app247567.fragment.circle.DangZhiBuActivity::class.java)
                "user", "userhome" -> {
                    // Both hosts open the same home page with uid as a string extra.
                    intent = Intent().setClassName(context, PERSON_HOME_ACTIVITY)
                    intent.putExtra("uid", query(uri, "uid"))
                }
                "pai", "paidetail" -> {
                    intent = Intent(context, PaiDetailActivity::class.java)
                    // Both pai hosts open the same detail screen with the id parameter as a
                    // string.
                    intent.putExtra("id", query(uri, "id"))
                }
                "login" -> intent = Intent(context, LoginActivity::class.java)
                "home", "maintab" -> {
                    intent = Intent(context, MainTabActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP closes the screens above an existing main tab
                    // screen in the task and hands it the intent instead of creating a second one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                else -> {
                    Logger.e(TAG, "no screen for link $url")
                    Toast.makeText(context, "当前版本暂不支持该链接", Toast.LENGTH_SHORT).show()
                    // Callers get null here and have nothing to start.
                    return null
                }
            }
            return intent
        }

        /**
         * Never returns null: a missing parameter and a link that cannot hold a query both give an
         * empty string.
         */
        private fun query(uri: Uri, name: String): String {
            return try {
                uri.getQueryParameter(name) ?: ""
            } catch (e: UnsupportedOperationException) {
                // An opaque link ("scheme:x") has no query.
                ""
            }
        }
    }
}
