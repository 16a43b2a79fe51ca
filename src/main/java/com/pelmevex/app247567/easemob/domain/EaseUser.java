/*
 * Contact bean whose equality and hash depend only on the username. It computes its initial letter
 * lazily and prefers the nick for display text.
 */
package com.pelmevex.app247567.easemob.domain;

import com.pelmevex.app247567.easemob.utils.InitialLetterHelper;
import com.hyphenate.chat.EMContact;

/**
 * 联系人bean类
 *
 */
public class EaseUser extends EMContact{

    protected String avatar;
    protected String initialLetter;

    public EaseUser(String username){
        this.username = username;
    }

    public String getInitialLetter() {
        // When no letter is stored, this user is handed to InitialLetterHelper and the field is
        // read afterward, so null can still be returned if the helper sets nothing.
        if (initialLetter == null) {
            InitialLetterHelper.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getAvatar(){
        return avatar;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    @Override
    public int hashCode() {
        // Uses only the username, which keeps it consistent with equals. A null username throws
        // here.
        return 17 * getUsername().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }
        if(o instanceof EaseUser){
            return getUsername().equals(((EaseUser) o).getUsername());
        }
        return false;
    }

    @Override
    public String toString() {
        // A null nick falls back to the username.
        return nick == null ? username : nick;
    }
}
