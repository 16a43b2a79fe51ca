package event;

/**
 * Asks the phone forms to fetch a new image captcha (the old one has expired).
 */
public class RefreshBindEvent {
}
