package event;


/**
 * Shows (state 1) or hides (state 0) the publish button.
 */
public class PublishVisibleEvent {

    private int state;

    public int getState() {
        return state;
    }
}
