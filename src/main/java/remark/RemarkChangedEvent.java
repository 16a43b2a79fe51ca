package remark;

/**
 * Posted when the viewer set another user's remark (note) name.
 */
public class RemarkChangedEvent  {

    public int uid;
    public String remarkName;

    public String getRemarkName() {
        return remarkName;
    }

    public RemarkChangedEvent() {
    }

    public RemarkChangedEvent(int uid, String remarkName) {
        this.uid = uid;
        this.remarkName = remarkName;
    }
}
