/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.qianfanyun.base.entity.home;

import java.io.Serializable;

public class HomeColumnsEntity implements Serializable {
}
