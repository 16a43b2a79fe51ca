/*
 * Pairs a mention name with a user id; the constructor sets both, and the setters may change them
 * later.
 */
package com.pelmevex.app247567.entity;

public class NewAtInfo {

    public NewAtInfo(String atName, int user_id) {
        this.atName = atName;
        this.user_id = user_id;
    }

    /**
     * atName : ss
     * user_id : 29
     */

    private String atName;
    /**
     * A plain int, so an unset id reads as 0; nothing here checks it.
     */
    private int user_id;

    public String getAtName() {
        return atName;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
