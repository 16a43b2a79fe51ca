package ad;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Loads feed ads into their slots. The ad networks' SDKs (GDT, Pangolin) are not served here, so
 * every load fails and the slot stays empty.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void loadAd(Context context, String adId, ViewGroup container, AdListener listener) {
        if (listener != null) {
            listener.loadFail();
        }
    }

    /** Lets go of the ads shown. */
    public void release() {
    }
}
