package com.wangjing.utilslibrary;

/**
 * Number checks of texts.
 */
public class NumberUtil {

    /** Whether text is a whole number of digits (an optional leading minus); false for null or "". */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
