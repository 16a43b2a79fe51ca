package audio;

import android.app.Activity;
import android.media.AudioManager;

/**
 * Gets the sound ready before a voice message plays: the volume keys of activity control music.
 */
public class AudioRouteHelper {

    public static final AudioRouteHelper INSTANCE = new AudioRouteHelper();

    public void prepare(Activity activity) {
        if (activity != null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }
}
