package com.qianfanyun.base.entity.event.chat;

/**
 * Posted when the user taps "send" on a classified-info card in chat: the chat sends the card.
 */
public class SendClassifyEvent {
}
