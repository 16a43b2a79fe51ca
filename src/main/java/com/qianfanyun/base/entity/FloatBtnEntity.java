/*
 * Serializable type with no fields, so it carries no data.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class FloatBtnEntity implements Serializable {
}
