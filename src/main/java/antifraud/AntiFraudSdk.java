package antifraud;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app247567.R;
import com.wangjing.utilslibrary.ResUtils;

/**
 * Start of the anti-fraud (device fingerprint) service with the partner code of the settings
 * (tongdun_partner_code). The service itself is outside the app; this keeps whether it may run.
 */
public class AntiFraudSdk {

    /**
     * The partner code from the settings ("" when none).
     */
    public static String partnerCode = readPartnerCode();

    private static boolean initialized;

    private static String readPartnerCode() {
        try {
            return ResUtils.getOptionalString(R.string.tongdun_partner_code);
        } catch (Exception e) {
            return "";
        }
    }

    public static synchronized void init(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        partnerCode = code;
        initialized = true;
    }
}
