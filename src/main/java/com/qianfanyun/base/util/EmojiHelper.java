package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base library's way to the app's emoji table and expression pictures; the application sets
 * the provider at start.
 */
public class EmojiHelper {

    public interface Provider {
        Emojicon getEmojiFromName(String name);

        List<Emojicon> getAllByType(int type);

        Map<String, Integer> getMapAll();

        /**
         * The local picture path of the expression named name; "" when there is none.
         */
        String getLocalSmilePath(String name);
    }

    private static Provider provider;

    public static void setProvider(Provider p) {
        provider = p;
    }

    public static Emojicon getEmojiFromName(String name) {
        return provider == null ? null : provider.getEmojiFromName(name);
    }

    public static List<Emojicon> getAllByType(int type) {
        return provider == null ? new ArrayList<Emojicon>() : provider.getAllByType(type);
    }

    public static Map<String, Integer> getMapAll() {
        return provider == null ? Collections.<String, Integer>emptyMap() : provider.getMapAll();
    }

    public static String getLocalSmilePath(String name) {
        return provider == null ? "" : provider.getLocalSmilePath(name);
    }
}
