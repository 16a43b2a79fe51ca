package com.pelmevex.app247567.event.pai;

/**
 * Posted after the viewer rewarded the post shown.
 */
public class RewardEvent {
}
