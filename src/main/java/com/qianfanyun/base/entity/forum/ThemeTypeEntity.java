/*
 * Wraps one list of TypesBean entries, which starts empty so getTypes is non-null until setTypes
 * stores null.
 */
package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme types (categories) of a forum plate.
 */
public class ThemeTypeEntity implements Serializable {

    private List<TypesBean> types = new ArrayList<>();

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
