// Stand-in for the live player SDK (playing a stream needs native decoders and a streaming server,
// which do not exist here): it keeps the play state and ticks once a second while playing.
package streaming;

import android.os.Handler;
import android.os.Looper;

public class LivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TickListener tickListener;
    private String url;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                tickListener.onTick();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public LivePlayer(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    public void play(String url) {
        this.url = url;
        resume();
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void release() {
        pause();
        url = null;
    }
}
