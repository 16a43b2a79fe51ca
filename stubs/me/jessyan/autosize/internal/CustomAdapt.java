/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), which the registry does not serve.
 * An activity that implements it tells AutoSize the design size to scale its layout by; with no
 * AutoSize here, nothing reads it and layouts keep their plain density.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /**
     * true: scale by the screen width, false: by its height.
     */
    boolean isBaseOnWidth();

    /**
     * The design size (dp) of the chosen side; 0 for AutoSize's default.
     */
    float getSizeInDp();
}
