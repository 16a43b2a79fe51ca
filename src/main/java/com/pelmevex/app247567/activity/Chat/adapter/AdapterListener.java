package com.pelmevex.app247567.activity.Chat.adapter;

/**
 * Told about the chat list's own events; the list keeps one (adapterListener) for its screen.
 */
public interface AdapterListener {
}
