// Stand-in for ijkplayer (tv.danmaku.ijk, bilibili): it is not served here and needs native code.
package tv.danmaku.ijk.media.player;

/**
 * A media player: what it reports (info codes such as the first rendered frame) and where it is.
 */
public interface IMediaPlayer {

    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    void setOnInfoListener(OnInfoListener listener);

    long getCurrentPosition();
}
