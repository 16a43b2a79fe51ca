package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * A filter group of a plate's classified threads: its name, sort and kind, and its options.
 */
public class SortData implements Serializable {
    private int sortid;
    private int kindid;
    private String name;
    private List<DataEntity> select;

    public int getSortid() { return sortid; }
    public void setSortid(int sortid) { this.sortid = sortid; }
    public int getKindid() { return kindid; }
    public void setKindid(int kindid) { this.kindid = kindid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DataEntity> getSelect() { return select; }
    public void setSelect(List<DataEntity> select) { this.select = select; }

    /** One option of a group (its value id and text), stamped with its group's sortid and kindid. */
    public static class DataEntity implements Serializable {
        private int id;
        private String content;
        private boolean select;
        private int sortid;
        private int kindid;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
        public int getSortid() { return sortid; }
        public void setSortid(int sortid) { this.sortid = sortid; }
        public int getKindid() { return kindid; }
        public void setKindid(int kindid) { this.kindid = kindid; }
    }
}
