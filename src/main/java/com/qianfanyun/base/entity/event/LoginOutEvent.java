package com.qianfanyun.base.entity.event;

/**
 * Posted on the bus when the signed-in user has signed out.
 */
public class LoginOutEvent {
}
