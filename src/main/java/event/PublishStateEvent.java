package event;

/** The state of a running publish changed (lists of uploads refresh). */
public class PublishStateEvent {
}
