package com.pelmevex.app247567.util;

/**
 * Counts quick repeated clicks; the application resets the count on every screen resume.
 */
public class ClickGuard {

    public static int clickCounter = 0;
}
