/*
 * EaseUser whose username is lowercased on construction, so a null name throws.
 */
package com.pelmevex.app247567.easemob.domain;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
