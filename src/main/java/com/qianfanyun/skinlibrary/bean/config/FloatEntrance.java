package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The floating entrance button a column may show over its page (skin config).
 */
public class FloatEntrance implements Serializable {
}
