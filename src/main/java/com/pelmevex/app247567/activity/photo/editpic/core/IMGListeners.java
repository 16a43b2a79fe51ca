package com.pelmevex.app247567.activity.photo.editpic.core;

/**
 * What the picture editor tells its screen.
 */
public class IMGListeners {

    /** Whether a drawing or a mosaic stroke can be undone (there is one). */
    public interface MaskStateListener {
        void onMosaicUndoStateChanged(boolean canCancel);

        void onUndoStateChanged(boolean canCancel);
    }
}
