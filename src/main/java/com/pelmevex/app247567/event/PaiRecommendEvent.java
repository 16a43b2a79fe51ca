package com.pelmevex.app247567.event;

import com.pelmevex.app247567.entity.pai.PaiRecommendEntity;

/**
 * Posted by the moments tab: type 1 with the head it loaded (page 1), type 2 when it refreshes.
 */
public class PaiRecommendEvent {
    public int type;
    public PaiRecommendEntity entity;

    public void setType(int type) {
        this.type = type;
    }

    public void setEntity(PaiRecommendEntity entity) {
        this.entity = entity;
    }
}
