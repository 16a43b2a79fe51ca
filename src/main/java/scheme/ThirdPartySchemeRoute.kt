package scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import router.HostRouteHandler

/**
 * Links of the well-known apps that pages link to (WeChat, Alipay, QQ, Taobao, JD, Meituan,
 * Eleme, map apps): handed to that app; when it is not installed, a toast says so and nothing
 * opens.
 */
class ThirdPartySchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return SCHEMES.contains(host.lowercase())
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(context.packageManager) == null) {
            Toast.makeText(context, "未安装相应的应用", Toast.LENGTH_SHORT).show()
            return null
        }
        return intent
    }

    companion object {
        val SCHEMES = setOf(
            "weixin", "alipays", "alipay", "mqq", "mqqapi", "mqqwpa", "taobao", "tbopen",
            "openapp.jdmobile", "imeituan", "eleme", "pinduoduo", "sinaweibo", "baidumap",
            "androidamap", "amapuri", "qqmap"
        )
    }
}
