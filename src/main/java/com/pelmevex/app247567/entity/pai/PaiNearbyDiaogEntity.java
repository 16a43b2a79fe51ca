/*
 * Carries the three numeric filter choices from the nearby-people dialog. Each choice can be read
 * directly or through its getter and setter.
 */
package com.pelmevex.app247567.entity.pai;

/**
 * The filter chosen in the nearby-people dialog: sex, last-active time and age (0: any).
 */
public class PaiNearbyDiaogEntity {
    /**
     * A new instance starts with all three targets at 0, which means no restriction on sex, time
     * or age.
     */
    public int sex_target;
    public int time_target;
    public int age_target;

    public int getSex_target() {
        return sex_target;
    }

    public void setSex_target(int sex_target) {
        this.sex_target = sex_target;
    }

    public int getTime_target() {
        return time_target;
    }

    public void setTime_target(int time_target) {
        this.time_target = time_target;
    }

    public int getAge_target() {
        return age_target;
    }

    public void setAge_target(int age_target) {
        this.age_target = age_target;
    }
}
