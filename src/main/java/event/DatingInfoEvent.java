package event;

import com.pelmevex.app247567.entity.my.BasicInfoEntity;

/**
 * Posted when the user changed part of the dating info (type 23: the nickname, in info).
 */
public class DatingInfoEvent {
    private int type;
    private BasicInfoEntity info;

    public void setType(int type) {
        this.type = type;
    }

    public BasicInfoEntity getInfo() {
        return info;
    }

    public void setInfo(BasicInfoEntity info) {
        this.info = info;
    }
}
