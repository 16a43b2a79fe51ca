package com.pelmevex.app247567.wedgit.dialog.gift;

import com.pelmevex.app247567.entity.gift.GiftDialogEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The gift dialog's choice: the selected gift and how many (1 to MAX_COUNT), told to its listeners
 * on each change. reset clears both and the listeners.
 */
public class GiftManager {

    public static final int MAX_COUNT = 9999;

    public interface GiftCountListener {
        void onCountChanged(int count);

        void onCountDisabled();
    }

    public interface GiftSelectListener {
        void onGiftSelected(GiftDialogEntity giftDialogEntity);

        void onNoGiftSelected();
    }

    private static GiftManager instance;

    private GiftDialogEntity selectedGift;
    private int count = 1;
    private GiftCountListener countListener;
    private final Map<Integer, GiftSelectListener> selectListeners = new LinkedHashMap<>();

    public static synchronized GiftManager getInstance() {
        if (instance == null) {
            instance = new GiftManager();
        }
        return instance;
    }

    public void setCountListener(GiftCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Listener under key (the dialog uses 0, each gift page its own); a later one with the same key
     * replaces it.
     */
    public void setSelectListener(int key, GiftSelectListener listener) {
        selectListeners.put(key, listener);
    }

    /**
     * Selects gift with a count of 1.
     */
    public void selectGift(GiftDialogEntity gift) {
        selectedGift = gift;
        count = 1;
        for (GiftSelectListener listener : selectListeners.values()) {
            if (gift != null) {
                listener.onGiftSelected(gift);
            } else {
                listener.onNoGiftSelected();
            }
        }
        notifyCount();
    }

    public void increaseCount() {
        if (selectedGift != null && count < MAX_COUNT) {
            count++;
            notifyCount();
        }
    }

    public void decreaseCount() {
        if (selectedGift != null && count > 1) {
            count--;
            notifyCount();
        } else if (countListener != null) {
            countListener.onCountDisabled();
        }
    }

    private void notifyCount() {
        if (countListener != null) {
            countListener.onCountChanged(count);
        }
    }

    public GiftDialogEntity getSelectedGift() {
        return selectedGift;
    }

    public int getCount() {
        return count;
    }

    public void reset() {
        selectedGift = null;
        count = 1;
        countListener = null;
        selectListeners.clear();
    }
}
