package com.pelmevex.app247567.event;

/**
 * Asks the moments screens to reload.
 */
public class PaiRefreshEvent {
}
