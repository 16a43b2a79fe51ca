package com.pelmevex.app247567.activity.photo.editpic.core;

/**
 * How the mosaic covers the picture: coarse squares (COMMONMSK) or a blur.
 */
public enum MskStyleMode {
    COMMONMSK,
    BLUR
}
