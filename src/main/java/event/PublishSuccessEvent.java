package event;

/**
 * A publish (a reply or a post) was sent: what was sent, in which thread.
 */
public class PublishSuccessEvent {

    private Object entity;
    private String content;
    private int hasaffair;
    private String postId;
    private String threadId;

    public PublishSuccessEvent() {
    }

    public PublishSuccessEvent(Object entity, String content, int hasaffair, String postId) {
        this.entity = entity;
        this.content = content;
        this.hasaffair = hasaffair;
        this.postId = postId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }
}
