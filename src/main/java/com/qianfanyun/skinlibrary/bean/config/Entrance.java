/*
 * A serializable type with no fields or methods; its instances carry no data.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

public class Entrance implements Serializable {
}
