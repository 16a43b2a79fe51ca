package event;

/**
 * Posted when a user's info changed, so the user's home page reloads.
 */
public class UserInfoRefreshEvent {
}
