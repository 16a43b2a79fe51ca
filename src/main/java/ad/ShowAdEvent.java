package ad;

/**
 * The full-screen start ad is due again (back from the background): the screen on top shows it.
 */
public class ShowAdEvent {
}
