package com.pelmevex.app247567.event.upload;

/**
 * Posted when the queue of moments waiting to upload changed.
 */
public class PublishRefreshEvent {
}
