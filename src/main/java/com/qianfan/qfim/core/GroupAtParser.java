package com.qianfan.qfim.core;

import com.alibaba.fastjson.JSONArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the @-mentions in a group message's text: "@name" up to the next space (or the end).
 * "@所有人" / "@all" mention everyone.
 */
public class GroupAtParser {

    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    /**
     * The names mentioned, in order, each once.
     */
    public static JSONArray parse(String content) {
        JSONArray names = new JSONArray();
        if (content == null) {
            return names;
        }
        Matcher m = AT.matcher(content);
        while (m.find()) {
            String name = m.group(1);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
