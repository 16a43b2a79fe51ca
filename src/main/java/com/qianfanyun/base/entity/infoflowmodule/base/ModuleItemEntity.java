package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {

    /**
     * One row of an info-flow module list: its row type (which delegate adapter shows it), whether
     * a divider line follows it (line), and its data (a fastjson JSONObject from the server, or an
     * entity set by the app).
     */
    private int type;
    private int line;
    private Object data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getLine() { return line; }
    public void setLine(int line) { this.line = line; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
