package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.ResultCallback;

/**
 * What the application supplies to the router: the class behind each router name and the handling
 * of links.
 */
public interface RouterCallback {

    /**
     * The Activity (or Fragment) class of routerClass; null when the app has none.
     */
    Class getActivityClass(QfRouterClass routerClass);

    void routeForResult(Context context, String url, int requestCode, int from);

    int routeCode(Context context, String url, Boolean isBusinessVersion);

    Intent getRouteIntent(Context from, String url, Bundle extras);

    void openRoute(Context context, int position, String fid, String title, String desc, int postType,
                   String forumBeans);

    void openMapPicker(Context from, String lat, String lon, String name, boolean openSearch, String keyWord,
                       ResultCallback<MapAddressResultData> callback);
}
