package event;

import com.qianfanyun.base.entity.forum.SortData;

/**
 * A filter option was chosen (type "fliter_select"); entity carries its sortid and kindid.
 */
public class SortSelectEvent {
    private String type;
    private SortData.DataEntity entity;

    public void setType(String type) { this.type = type; }
    public SortData.DataEntity getEntity() { return entity; }
    public void setEntity(SortData.DataEntity entity) { this.entity = entity; }
}
