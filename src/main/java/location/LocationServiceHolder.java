package location;

import android.content.Context;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * The app's location service. The map/location SDK (Baidu) is not in this build, so it can only
 * answer with the last position the app saved (saveLocation); with none saved, a request fails.
 */
public class LocationServiceHolder implements LocationService {

    public static final String ERROR_NO_LOCATION = "定位失败，暂无定位服务";

    private static final LocationServiceHolder INSTANCE = new LocationServiceHolder();

    /**
     * The last position saved; null when none.
     */
    private LocationResultEntity lastLocation;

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
     * Locates once and tells callback; withAddress asks for the address too (the saved position
     * carries its own).
     */
    public void startLocation(Context context, LocationCallback callback, boolean withAddress) {
        if (callback == null) {
            return;
        }
        LocationResultEntity location = lastLocation;
        if (location != null) {
            callback.locationSuccess(location);
        } else {
            callback.locationError(ERROR_NO_LOCATION);
        }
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
     * Keeps location as the last known position.
     */
    public void saveLocation(LocationResultEntity location) {
        lastLocation = location;
    }

    public LocationResultEntity getLastLocation() {
        return lastLocation;
    }

    private String mapKey = "";
    private boolean poiCacheOpen;

    /**
     * Keeps the map service key of the settings (lbs_type's key) and whether place results may be
     * cached.
     */
    public void init(Context context, String key, boolean poiCacheOpen) {
        this.mapKey = key == null ? "" : key;
        this.poiCacheOpen = poiCacheOpen;
    }

    public String getMapKey() {
        return mapKey;
    }

    public boolean isPoiCacheOpen() {
        return poiCacheOpen;
    }
}
