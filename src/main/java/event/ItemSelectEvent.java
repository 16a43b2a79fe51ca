package event;

/**
 * Posted by the list dialogs when a row is picked. ListChoiceDialog sets requestCode, itemText and
 * a 1-based position; OptionsDialog sets the caller's position, the option's name and its value.
 */
public class ItemSelectEvent {

    private int requestCode;
    private String itemText;
    private int position;
    private String name;
    private int value;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
