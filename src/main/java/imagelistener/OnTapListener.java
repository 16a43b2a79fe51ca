package imagelistener;

/** A single tap on a photo view. */
public interface OnTapListener {
    void onTap();
}
