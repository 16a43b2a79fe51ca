package event;

/**
 * Posted when the user changed their name.
 */
public class NameChangedEvent  {

    public String name;

    public String getName() {
        return name;
    }

    public NameChangedEvent() {
    }

    public NameChangedEvent(String name) {
        this.name = name;
    }
}
