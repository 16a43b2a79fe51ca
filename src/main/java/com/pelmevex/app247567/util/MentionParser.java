package com.pelmevex.app247567.util;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with @mentions and tags.
 */
public class MentionParser {

    private static final Pattern AT_ID = Pattern.compile("\\[at](\\d+)\\[/at]");

    /** The ids of the users mentioned as [at]id[/at] in content. */
    public static List<String> getAtUserIds(String content) {
        List<String> ids = new ArrayList<>();
        if (content != null) {
            Matcher matcher = AT_ID.matcher(content);
            while (matcher.find()) {
                ids.add(matcher.group(1));
            }
        }
        return ids;
    }

    /** The title with its tags in front ("[tag]title"), the tags only when showTags. */
    public static CharSequence parse(Context context, boolean showTags, TextView view, String text, List<String> tags) {
        StringBuilder builder = new StringBuilder();
        if (showTags && tags != null) {
            for (String tag : tags) {
                builder.append('[').append(tag).append(']');
            }
        }
        return builder.append(text == null ? "" : text);
    }
}
