package post;

/**
 * Helper of a post page, kept by the post screen.
 */
public class PostHelper {
}
