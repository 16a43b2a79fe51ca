/*
 * Carries a user's profile in the shared BaseEntity response wrapper, with the nested
 * UserInformationEntity as its payload type. Callers read gender, birthday and level fields from
 * that payload.
 */
package com.pelmevex.app247567.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

/**
 * A user's information.
 */
public class ResultUserInformationEntity extends BaseEntity<ResultUserInformationEntity.UserInformationEntity> {

    /**
     * Plain holder whose fields are private and reached only through accessors. A missing gender
     * stays 0, which falls under "not told". Missing strings stay null.
     */
    public static class UserInformationEntity {
        /** 1 male, 2 female, else not told. */
        private int gender;
        private String birthday;
        /**
         * level and level_name are both kept as strings exactly as received. Nothing here parses
         * or checks level as a number.
         */
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
