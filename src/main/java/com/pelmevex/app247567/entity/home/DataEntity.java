package com.pelmevex.app247567.entity.home;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * A dating home page: its top modules (type 154 is the user header), head modules and ext info.
 */
public class DataEntity {
    public List<ModuleItemEntity> top;
    public List<ModuleItemEntity> head;
    public ExtItemEntity ext;

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public ExtItemEntity getExt() {
        return ext;
    }

    public void setExt(ExtItemEntity ext) {
        this.ext = ext;
    }
}
