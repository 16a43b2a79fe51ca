package location;

import android.content.Context;

/**
 * Locates the device once and reports to the callback.
 */
public interface LocationService {
    void startLocation(Context context, LocationCallback callback);

    void requestLocation(Context context, LocationCallback callback);
}
