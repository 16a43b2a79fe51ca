package emoji;

import com.pelmevex.app247567.R;

/**
 * Constants of the emoji boards.
 */
public class EmojiConstants {

    /** Picture of the delete key that ends a page of emoji. */
    public static final int DELETE_EMOJI = R.drawable.icon_emoji_delete;
}
