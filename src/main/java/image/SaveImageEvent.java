package image;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/**
 * The page of tag asks to save the image at imageUrl.
 */
public class SaveImageEvent extends BaseJsEvent {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
