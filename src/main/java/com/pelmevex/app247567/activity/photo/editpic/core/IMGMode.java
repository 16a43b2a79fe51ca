package com.pelmevex.app247567.activity.photo.editpic.core;

/**
 * The picture editor's tool in use: none (the picture can be paged and zoomed), drawing, mosaic,
 * cropping.
 */
public enum IMGMode {
    NONE,
    DOODLE,
    MOSAIC,
    CLIP
}
