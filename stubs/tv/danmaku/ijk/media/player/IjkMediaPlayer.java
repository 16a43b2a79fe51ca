// Stand-in for ijkplayer (tv.danmaku.ijk, bilibili): it is not served here and needs native code.
package tv.danmaku.ijk.media.player;

/**
 * The ijk player without its native decoder: it keeps what it was told (source, playing) and
 * decodes nothing; started on a source it reports its first frame shown (once for the source), and
 * its position moves on with the clock while it plays.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private OnInfoListener onInfoListener;
    private String dataSource;
    private boolean playing;
    private boolean rendered;
    private long played;
    private long startedAt;

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? played + android.os.SystemClock.uptimeMillis() - startedAt : played;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
        rendered = false;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setLooping(boolean looping) {
    }

    /** There is no decoder to prepare: the source is ready at once. */
    public void prepareAsync() {
    }

    public void start() {
        if (!playing) {
            startedAt = android.os.SystemClock.uptimeMillis();
        }
        playing = true;
        if (dataSource != null && onInfoListener != null && !rendered) {
            rendered = true;
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        played = getCurrentPosition();
        playing = false;
    }

    public void release() {
        playing = false;
        dataSource = null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
