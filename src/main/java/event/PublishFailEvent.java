package event;

/** A publish failed (its content stays in the drafts). */
public class PublishFailEvent {
}
