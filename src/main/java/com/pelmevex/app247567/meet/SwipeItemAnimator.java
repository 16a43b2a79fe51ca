package com.pelmevex.app247567.meet;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the meet cards: a card put back fades in, the rest move at once.
 */
public class SwipeItemAnimator extends DefaultItemAnimator {

    public SwipeItemAnimator() {
        setMoveDuration(0);
        setChangeDuration(0);
    }
}
