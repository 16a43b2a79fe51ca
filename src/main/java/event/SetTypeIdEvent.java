package event;


/**
 * The forum plate asks its lists to reload tab tabId.
 */
public class SetTypeIdEvent {

    private int tabId;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
