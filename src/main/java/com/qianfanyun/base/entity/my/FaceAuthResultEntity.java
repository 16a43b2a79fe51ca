package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The user's identity (face) check: status -1 not yet submitted, 1 passed, other values under
 * review or failed.
 */
public class FaceAuthResultEntity implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
