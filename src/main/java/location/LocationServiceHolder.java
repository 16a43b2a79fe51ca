package location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.pelmevex.app247567.util.LocationHelper;
import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * The app's location service: asks the location SDK (Baidu) for one fix.
 */
public class LocationServiceHolder implements LocationService {

    public static final String ERROR_NO_LOCATION = "定位失败，暂无定位服务";

    private static final LocationServiceHolder INSTANCE = new LocationServiceHolder();

    public static LocationServiceHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The same as getInstance.
     */
    public static LocationServiceHolder getService() {
        return INSTANCE;
    }

    /**
     * Locates once and tells callback; withAddress asks for the address too (the SDK here finds
     * none).
     */
    public void startLocation(Context context, LocationCallback callback, boolean withAddress) {
        if (callback == null) {
            return;
        }
        new LocationHelper().requestLocation(new LocationClient(context), entity -> {
            // 61 is a GPS fix and 161 a network one; any other code has no position.
            if (entity.getErrorCode() == 61 || entity.getErrorCode() == 161) {
                LocationResultEntity location = new LocationResultEntity();
                location.setLatitude(entity.getLatitude());
                location.setLongitude(entity.getLongitude());
                callback.locationSuccess(location);
            } else {
                callback.locationError(ERROR_NO_LOCATION);
            }
        });
    }

    /**
     * Locates once, with the address.
     */
    public void startLocation(Context context, LocationCallback callback) {
        startLocation(context, callback, true);
    }

    /**
     * Locates once, with the address.
     */
    public void requestLocation(Context context, LocationCallback callback) {
        startLocation(context, callback, true);
    }

    /**
     * A position found, for other screens; none here reads one back, so nothing is kept.
     */
    public void saveLocation(LocationResultEntity location) {
    }

    /**
     * The map service key of the settings (lbs_type's key) and whether place results may be
     * cached; the SDK here takes neither.
     */
    public void init(Context context, String key, boolean poiCacheOpen) {
    }
}
