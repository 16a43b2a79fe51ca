/*
 * Plain holder for the name-check answer; need_change is an int read as is, and nickname and list
 * stay null until set.
 */
package com.pelmevex.app247567.entity.home;

import java.util.List;

/**
 * The server's answer to the dating-name check: need_change 1 asks the user to rename.
 */
public class NameInfoEntity {
    public int need_change;
    public String nickname;
    /**
     * Kept in the order it was set; it is null, not empty, when never set.
     */
    public List<String> list;

    public int getNeed_change() {
        return need_change;
    }

    public void setNeed_change(int need_change) {
        this.need_change = need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
