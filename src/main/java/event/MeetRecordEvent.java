package event;

/**
 * Posted when the meet records changed; type tells which (2: a record was deleted).
 */
public class MeetRecordEvent {
    public int type;

    public MeetRecordEvent(int type) {
        this.type = type;
    }
}
