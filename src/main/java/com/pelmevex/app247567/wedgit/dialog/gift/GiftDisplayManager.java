/*
 * Keeps a slot list of shown dialogs. Each new dialog takes the lowest free (null) slot, or
 * appends a new one, and that slot index becomes the dialog's stacking position. A main-looper
 * Handler frees the slot and dismisses the dialog after DISPLAY_MILLIS, so slots are reused rather
 * than shifted.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app247567.entity.gift.GiftDisplayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each given gift as a GiftDisplayDialog for DISPLAY_MILLIS; toasts shown at the same time
 * stack downwards by their index.
 */
public class GiftDisplayManager {

    public static final long DISPLAY_MILLIS = 3000;

    private static GiftDisplayManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GiftDisplayDialog> showing = new ArrayList<>();

    public static synchronized GiftDisplayManager getInstance() {
        if (instance == null) {
            instance = new GiftDisplayManager();
        }
        return instance;
    }

    public void show(GiftDisplayEntity displayEntity, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        final GiftDisplayDialog dialog = new GiftDisplayDialog();
        // Slots [d0, null, d2] give index 1; with no null slot, index 3 is appended.
        int index = showing.indexOf(null);
        if (index < 0) {
            index = showing.size();
            showing.add(null);
        }
        dialog.setDisplayData(displayEntity, index);
        showing.set(index, dialog);
        dialog.show(fragmentManager);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The slot is looked up again and set to null, not removed, so the other dialogs
                // keep their indices.
                showing.set(showing.indexOf(dialog), null);
                dialog.dismiss();
            }
        }, DISPLAY_MILLIS);
    }
}
