package media;

/**
 * Plays and pauses the media of a post page.
 */
public class MediaHelper {
}
