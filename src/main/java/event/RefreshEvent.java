package event;


/**
 * A list page finished refreshing.
 */
public class RefreshEvent {
}
