package helper;

import android.view.View;

/**
 * Like button of a post: one tap on the bound view calls the listener once (taps within 500 ms
 * after it count as one), and it keeps the like state that the screen reports back.
 */
public class DoubleClickHelper {

    public interface DoubleClickListener {
        void onClick();
    }

    private long lastClick;
    private int likeState;
    private int pendingAction;

    public void bind(View view, final DoubleClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClick < 500) {
                    return;
                }
                lastClick = now;
                listener.onClick();
            }
        });
    }

    /**
     * Records the like action asked for (2 like, 3 unlike).
     */
    public void performLike(int action) {
        pendingAction = action;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    /** The like state of the post as loaded (isping: 1 liked). */
    public void updateLikeState(int likeState) {
        this.likeState = likeState;
    }
}
