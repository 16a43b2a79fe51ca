/*
 * Stand-in for the Easemob (Hyphenate) IM SDK's EMContact. The SDK is served but its classes need
 * the native library libhyphenate.so, which can't load on the JVM; this keeps only the contact's
 * user name and nickname that the app's contact bean (EaseUser) builds on.
 */
package com.hyphenate.chat;

public class EMContact {

    protected String username;
    protected String nick;

    public EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
