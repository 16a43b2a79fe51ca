package com.pelmevex.app247567.util;

/**
 * Counts quick repeated clicks; the application resets the count on every screen resume.
 */
public class ClickGuard {

    public static int clickCounter = 0;

    /**
     * Counts one click; true while no more than max clicks were counted since the last reset.
     */
    public static boolean allow(int max) {
        clickCounter++;
        return clickCounter <= max;
    }
}
