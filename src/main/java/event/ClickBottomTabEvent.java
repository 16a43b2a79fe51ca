package event;

/**
 * A bottom tab was tapped again; flag is the tapped tab's tag.
 */
public class ClickBottomTabEvent {

    private final String flag;

    public ClickBottomTabEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
