package com.pelmevex.app247567.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener that handles nothing until overridden (taps, double taps, long presses).
 */
public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
}
