package live;

import com.pelmevex.app247567.entity.live.LiveEntity;

/**
 * Keeps the live room being watched, for the parts outside its screen.
 */
public class LiveRoomHelper {
    private static LiveEntity currentRoom;

    public static void update(LiveEntity room) {
        currentRoom = room;
    }

    public static final LiveRoomHelper INSTANCE = new LiveRoomHelper();

    /** a / b rounded to scale decimals; 0 when b is 0. */
    public Double divide(int a, int b, int scale) {
        if (b == 0) {
            return 0d;
        }
        return new java.math.BigDecimal(a).divide(new java.math.BigDecimal(b), scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
