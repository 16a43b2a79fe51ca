package event;

/**
 * Posted to have the profile data reload.
 */
public class RefreshDataEvent  {


    public RefreshDataEvent() {
    }
}
