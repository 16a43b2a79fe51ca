package com.pelmevex.app247567.easemob.utils;

import android.text.TextUtils;

import com.pelmevex.app247567.easemob.domain.EaseUser;

import java.util.Locale;

/**
 * Works out the letter a contact is listed under: the first letter of its nickname (or, without
 * one, its user name), upper-cased; "#" when that does not start with a Latin letter.
 */
public class InitialLetterHelper {

    public static final String DEFAULT_LETTER = "#";

    public static void setUserInitialLetter(EaseUser user) {
        if (user == null) {
            return;
        }
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        user.setInitialLetter(getInitialLetter(name));
    }

    public static String getInitialLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return DEFAULT_LETTER;
        }
        char first = name.trim().isEmpty() ? ' ' : name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(first).toUpperCase(Locale.ROOT);
        }
        return DEFAULT_LETTER;
    }
}
