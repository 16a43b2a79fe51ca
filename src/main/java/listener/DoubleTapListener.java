package listener;

/**
 * Told when a view is tapped twice quickly.
 */
public interface DoubleTapListener {
    void onDoubleTap();
}
