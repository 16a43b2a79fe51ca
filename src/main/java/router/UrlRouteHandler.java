package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * One entry of the link router. UrlRouter asks each entry acceptsHost (with the link's scheme for
 * the scheme entries, with the link's host for the entries of the app's own scheme) and hands the
 * link to route of the first that accepts it.
 * <p>
 * Subclasses write either acceptsHost/route directly (see HostRouteHandler) or the older pair
 * createIntent and canHandle (or matchHost, its other name): acceptsHost and route join them.
 * route returns the intent for the caller to start, or null when the handler opened its screen
 * itself or opens nothing.
 */
public abstract class UrlRouteHandler {

    /**
     * Whether this entry takes the link whose host (or scheme) is host.
     */
    public boolean acceptsHost(Context context, String host) {
        if (host == null) {
            return false;
        }
        return canHandle(context, host) || matchHost(context, host);
    }

    /**
     * The intent that opens url, or null (see the class comment).
     */
    public Intent route(Context context, String url, Bundle bundle) {
        return createIntent(context, url, bundle);
    }

    /**
     * The intent that opens url; null when the handler opened it itself or opens nothing.
     */
    public Intent createIntent(Context context, String url, Bundle bundle) {
        return null;
    }

    /**
     * Whether this handler serves host.
     */
    public boolean canHandle(Context context, String host) {
        return false;
    }

    /**
     * The other name of canHandle that some handlers write.
     */
    public boolean matchHost(Context context, String host) {
        return false;
    }
}
