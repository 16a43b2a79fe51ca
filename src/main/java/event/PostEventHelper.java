package event;

/**
 * Posts the events of a post page, kept by the post screen.
 */
public class PostEventHelper {
}
