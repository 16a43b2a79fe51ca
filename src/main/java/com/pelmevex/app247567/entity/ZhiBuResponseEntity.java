/*
 * A titled list of ZhiBuEntity items, where list stays null until it is set.
 */
package com.pelmevex.app247567.entity;

import java.util.List;

public class ZhiBuResponseEntity {

    /**
     * title : 科技秀
     */

    public String title;

    public List<ZhiBuEntity> list;
}
