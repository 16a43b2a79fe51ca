package com.pelmevex.app247567.entity.login;

import com.pelmevex.app247567.entity.BaseResultEntity;

/**
 * Whether the picture code is on (data.open 1) for the SMS code of a password reset.
 */
public class VerifyCodeEntiry extends BaseResultEntity {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
