package com.wangjing.utilslibrary;

/**
 * Colour arithmetic.
 */
public class ColorUtils {

    public static final ColorUtils instance = new ColorUtils();

    /**
     * color with its alpha scaled by fraction (0 see-through, 1 as given); NaN or values outside
     * 0..1 are clamped (NaN counts as 1).
     */
    public int blendColor(int color, float fraction) {
        if (Float.isNaN(fraction) || fraction > 1f) {
            fraction = 1f;
        } else if (fraction < 0f) {
            fraction = 0f;
        }
        int alpha = Math.round(((color >>> 24) & 0xff) * fraction);
        return (alpha << 24) | (color & 0x00ffffff);
    }

    /** The same as instance (the name Kotlin callers use). */
    public static final ColorUtils INSTANCE = instance;

    /** color with its alpha set to alpha (0..1). */
    public int withAlpha(int color, float alpha) {
        return (Math.round(alpha * 255) << 24) | (color & 0x00FFFFFF);
    }
}
