package live;

import java.util.Collection;

/**
 * Whether a live gift was already shown (its id among the shown ones).
 */
public class LiveGiftFilter {
    public static boolean isGiftShown(Integer giftId, Collection<Integer> shownIds) {
        return giftId != null && shownIds != null && shownIds.contains(giftId);
    }
}
