// Stand-in for ijkplayer (tv.danmaku.ijk, bilibili): it is not served here and needs native code.
package tv.danmaku.ijk.media.player;

/**
 * The ijk player without its native decoder: it keeps what it was told (source, playing) and
 * decodes nothing; started on a source it reports its first frame shown, and stays at position 0.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private OnInfoListener onInfoListener;
    private String dataSource;
    private boolean playing;

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void start() {
        playing = true;
        if (dataSource != null && onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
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
