package player;

/**
 * The one video player of the video feed: what plays (url), whether it is paused, and at what
 * speed. The native players (ijkplayer, Aliyun) are not served here, so playing only keeps this
 * state; listeners are told of each change.
 */
public class VideoPlayerManager {

    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    public interface Listener {
        void onStateChanged(String url, boolean playing, float speed);
    }

    private String url;
    private boolean playing;
    private float speed = 1.0f;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        this.url = url;
        playing = url != null && !url.isEmpty();
        notifyListener();
    }

    public void pause() {
        playing = false;
        notifyListener();
    }

    public void resume() {
        playing = url != null;
        notifyListener();
    }

    public void stop() {
        url = null;
        playing = false;
        speed = 1.0f;
        notifyListener();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(url, playing, speed);
        }
    }
}
