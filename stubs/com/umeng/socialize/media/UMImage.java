// Stand-in for the Umeng share SDK's image (com.umeng.socialize.media), which is not served here:
// an image to share, by its address; the stand-in ShareAction shares nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
