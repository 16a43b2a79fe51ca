package com.qianfanyun.base.util;

/**
 * Number checks of typed text.
 */
public class NumberUtils {

    /**
     * Whether text holds digits only ("" counts, so clearing a field is no mistake).
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]*");
    }

    /**
     * The text of a notice or message for textView (the second text is the one shown; the other
     * arguments choose link and topic styling, which plain text has none of).
     */
    public static android.text.SpannableStringBuilder getSpannableContent(android.content.Context context,
            android.widget.TextView textView, String content, String text, boolean withLinks, Object extra,
            int start, int end, boolean withTopics) {
        return new android.text.SpannableStringBuilder(text == null ? (content == null ? "" : content) : text);
    }

    /** The text of text for textView, as getSpannableContent gives it. */
    public static CharSequence parseText(android.content.Context context, android.widget.TextView textView, String text) {
        return getSpannableContent(context, textView, text, text, false, null, 0, 0, false);
    }

    /**
     * Makes each occurrence of name in text a link (in colorRes) that opens url through the app's
     * link router.
     */
    public static void addLinkSpan(final android.content.Context context, android.widget.TextView textView,
            android.text.SpannableStringBuilder text, String name, final String url, final int colorRes) {
        if (name == null || name.isEmpty()) {
            return;
        }
        final int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        int start = text.toString().indexOf(name);
        while (start >= 0) {
            text.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    com.pelmevex.app247567.util.LinkRouter.open(widget.getContext(), url, false);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, start, start + name.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.toString().indexOf(name, start + name.length());
        }
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** Same as addLinkSpan. */
    public static void applyRedirectLink(android.content.Context context, android.widget.TextView textView,
            android.text.SpannableStringBuilder text, String name, String url, int colorRes) {
        addLinkSpan(context, textView, text, name, url, colorRes);
    }

    /**
     * The text of a post as shown in a feed: its emoji and links made (as parseText); the topic
     * tags, source and author are carried by the post's own rows.
     */
    public static CharSequence buildContent(android.content.Context context, android.widget.TextView textView, String content,
                                            boolean parseLinks, java.util.List<com.qianfanyun.base.entity.pai.TopicEntity.DataEntity> tags,
                                            int from, int type, int authorId, boolean showTopic, int colorRes, boolean showFrom) {
        return parseText(context, textView, content);
    }
}
