package com.pelmevex.app247567.event;

/**
 * The signed-in user (and so the avatar shown) changed.
 */
public class IconChangeEvent {
}
