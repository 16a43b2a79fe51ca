/*
 * Carries a reward video's outcome as a page event: an integer result code and a text payload,
 * each with a plain getter and setter and no checks.
 */
package reward;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * Result of a reward video for the page of tag.
 */
public class InspireRewardEvent extends BaseJsEvent {

    private int resultCode;

    private String resultData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
