package device;

import android.content.Context;
import android.provider.Settings;

import com.wangjing.utilslibrary.ApplicationUtils;

/**
 * The id of this device.
 */
public class DeviceIdHelper {

    /**
     * The device's Android id; "" when it is not known.
     */
    public static String getDeviceId() {
        Context context = ApplicationUtils.getApplication();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
