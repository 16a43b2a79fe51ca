package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a post in the editor (items_data): type 7 is the body (content is its HTML,
 * contentWithOutHtml its plain text, attaches its pictures and videos), type 3 a vote (content is
 * its question, options its choices).
 */
public class ForumItemEntity implements Serializable {

    public static final int TYPE_VOTE = 3;
    public static final int TYPE_CONTENT = 7;

    private int type;
    public String content;
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    /**
     * The choices of a vote item.
     */
    public List<String> options = new ArrayList<>();
    /**
     * How many choices a voter may pick (vote item).
     */
    public int max_select = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return type;
    }
}
