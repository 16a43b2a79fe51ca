package event;

/**
 * Posted when the identification flow ends (status 0: its result page closed).
 */
public class IdentificationEvent {
    private final int status;

    public IdentificationEvent(int status) {
        this.status = status;
    }
}
