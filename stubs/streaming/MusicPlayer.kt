// Stand-in for the streaming SDK's background-music player (music is mixed into the pushed stream by
// native code, which does not exist here): it keeps what is playing.
package streaming

object MusicPlayer {
    private var path: String? = null

    fun play(musicPath: String?) {
        path = musicPath
    }

    fun isPlaying(): Boolean = path != null

    fun stop() {
        path = null
    }
}
