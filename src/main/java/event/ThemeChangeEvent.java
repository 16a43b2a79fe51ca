package event;

/**
 * A theme (thread type) was chosen (action "THEME_CHANGE").
 */
public class ThemeChangeEvent {
    private int typeId;
    private String action;

    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
    public void setAction(String action) { this.action = action; }
}
