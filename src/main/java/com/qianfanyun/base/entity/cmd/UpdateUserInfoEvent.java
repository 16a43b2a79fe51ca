package com.qianfanyun.base.entity.cmd;

/**
 * Posted on the bus when the signed-in user's stored info (name, avatar, ...) has changed.
 */
public class UpdateUserInfoEvent {
}
