package com.pelmevex.app247567.emoji.entity;

/**
 * One emoji of the emoji panel: the text it writes ("" for the delete cell).
 */
public class EmojiItem {
    private final String text;

    public EmojiItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text.isEmpty() ? "⌫" : text;
    }
}
