package userdata;


/**
 * The logged-in user's info changed.
 */
public class UserInfoChangedEvent {
}
