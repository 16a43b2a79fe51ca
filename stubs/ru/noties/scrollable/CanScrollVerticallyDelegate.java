// Stand-in for ru.noties.scrollable (Scrollable by Dimitry Ivanov): the library is not served here.
package ru.noties.scrollable;

/**
 * Tells the layout whether its scrolling content can still scroll in direction.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
