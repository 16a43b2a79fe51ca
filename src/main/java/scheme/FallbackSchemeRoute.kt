package scheme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.wangjing.utilslibrary.Logger
import router.HostRouteHandler

/**
 * Last entry: a link of a scheme that nothing opens. A toast says so; nothing opens.
 */
class FallbackSchemeRoute : HostRouteHandler() {

    override fun acceptsHost(context: Context, host: String): Boolean {
        return true
    }

    override fun route(context: Context, url: String, bundle: Bundle?): Intent? {
        Logger.e("FallbackSchemeRoute", "no route for $url")
        Toast.makeText(context, "无法打开该链接", Toast.LENGTH_SHORT).show()
        return null
    }
}
