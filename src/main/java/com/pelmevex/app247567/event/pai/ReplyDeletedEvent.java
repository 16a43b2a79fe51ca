package com.pelmevex.app247567.event.pai;

/**
 * Posted after a reply of the post shown was deleted.
 */
public class ReplyDeletedEvent {
}
