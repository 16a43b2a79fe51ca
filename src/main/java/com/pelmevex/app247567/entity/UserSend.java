/*
 * Holds one entry of the popularity ranking as a plain bean with public fields and matching
 * accessors.
 */
package com.pelmevex.app247567.entity;

/**
 * A user on the popularity ranking: rank, avatar and name.
 */
public class UserSend {
    /**
     * rank is stored as a string, while popularity is an int that reads 0 when absent.
     */
    public String rank;
    public String avatar;
    public String username;
    public int popularity;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }
}
