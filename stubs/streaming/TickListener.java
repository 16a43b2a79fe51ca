// Stand-in for the streaming SDK's progress listener (no camera, player or streaming server here).
package streaming;

/** Called once a second while a stream is pushed or played. */
public interface TickListener {
    void onTick();
}
