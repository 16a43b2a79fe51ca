package publish;


/**
 * A thread publish failed.
 */
public class UploadForumFailedEvent {
}
