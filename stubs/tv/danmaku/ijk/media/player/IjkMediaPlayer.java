// Stand-in for ijkplayer (tv.danmaku.ijk, bilibili): it is not served here and needs native code.
package tv.danmaku.ijk.media.player;

/**
 * The ijk player without its native decoder: it keeps what it was told (source, playing) and
 * decodes nothing, so it reports no frames and stays at position 0.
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
