package com.pelmevex.app247567.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * Whether the user may create a group chat.
 */
public class GroupCanCreateEntity extends BaseEntity<GroupCanCreateEntity.GroupCanCreateData> {

    public static class GroupCanCreateData {

        /**
         * 1 when the user has reached the limit of groups.
         */
        private int limit;

        /**
         * Most groups the user may create.
         */
        private int max;

        /**
         * Groups the user has created.
         */
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
