package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A router entry that writes acceptsHost and route itself.
 */
public abstract class HostRouteHandler extends UrlRouteHandler {

    @Override
    public abstract boolean acceptsHost(Context context, String host);

    @Override
    public abstract Intent route(Context context, String url, Bundle bundle);
}
