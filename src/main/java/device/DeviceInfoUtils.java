package device;

import android.content.Context;

/**
 * The device fingerprint ("black box") sent with sign-ins and registrations against fraud.
 */
public class DeviceInfoUtils {

    public static String getBlackBox(Context context) {
        return DeviceIdHelper.getDeviceId();
    }
}
