package event;


/**
 * A thread type was chosen in the type popup.
 */
public class TypeSelectedEvent {

    private int typeId;

    public int getTypeId() {
        return typeId;
    }

    public TypeSelectedEvent() {
    }

    public TypeSelectedEvent(int typeId) {
        this.typeId = typeId;
    }
}
