package v4;

import android.widget.ImageView;

/**
 * Told of a tap beside the photo (outside its drawn bounds).
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
