package tablayout;

/**
 * Tab changes of a sliding tab layout.
 */
public interface OnTabSelectListener {

    void onTabSelected(int position);

    void onTabReselected(int position);

    void onTabPreselect(int position);

    void onTabUnselected(int position);
}
