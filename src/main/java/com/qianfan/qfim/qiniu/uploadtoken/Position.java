package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * What an uploaded file is for (the server keeps each kind in its own place).
 */
public enum Position {
    FORUM,
    PAI,
    CHAT,
    AVATAR,
    BIGFACE
}
