/*
 * A serializable type with no fields or methods; its instances hold nothing.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ColumnEditEntity implements Serializable {
}
