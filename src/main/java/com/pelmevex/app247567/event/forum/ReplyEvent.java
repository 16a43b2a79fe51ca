package com.pelmevex.app247567.event.forum;

/**
 * Pictures or a video were chosen for item position of the reply being written, with the video's
 * size (0 when unknown).
 */
public class ReplyEvent {
    private final int position;
    private final int width;
    private final int height;

    public ReplyEvent(int position, int width, int height) {
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public int getPosition() { return position; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
