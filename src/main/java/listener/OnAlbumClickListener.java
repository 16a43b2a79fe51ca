package listener;

public interface OnAlbumClickListener {

    /**
     * The image at position was tapped.
     */
    void onAlbumClick(int position);
}
