/*
 * Turns horizontal swipes on the stacked meet cards into pass or like choices. ItemTouchHelper
 * calls getSwipeDirs so that only the card at adapter position 0 can move, and tilts it in
 * onChildDraw while it is dragged. On release, onSwiped removes the item from the adapter and
 * reports it with its direction code. clearView undoes the tilt, and dragging to reorder is turned
 * off.
 */
package com.pelmevex.app247567.meet;

import android.content.Context;
import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.activity.adapter.NewFriendMeetAdapter;
import com.pelmevex.app247567.entity.pai.PaiFriendMeetEntity;

/**
 * Swipes the top meet card away: to the left is type 1 (pass), to the right type 2 (like). The card
 * leaves the adapter and goes to the listener.
 */
public class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives the removed card with 1 for a left swipe and 2 for a right one; it is not called
     * when the adapter returns no item.
     */
    public interface OnSwipedListener {
        void onSwiped(int type, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList list);
    }

    public final Context context;
    public final NewFriendMeetAdapter adapter;
    public final OnSwipedListener listener;

    public CardSwipeCallback(Context context, NewFriendMeetAdapter adapter, OnSwipedListener listener) {
        // Drag flags of 0 turn reordering off; swipes are allowed only left and right, and
        // getSwipeDirs narrows this further for each card.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card (position 0) can be swiped.
        return viewHolder.getAdapterPosition() == 0 ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Cards are never reordered by dragging, and returning false leaves the adapter unchanged.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The item is taken out of the adapter before the listener runs, so the listener already
        // sees the list without it.
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = adapter.removeItem(viewHolder.getAdapterPosition());
        if (item != null && listener != null) {
            // Any direction other than LEFT counts as 2; with the swipe flags set in the
            // constructor, that can only be RIGHT.
            listener.onSwiped(direction == ItemTouchHelper.LEFT ? 1 : 2, item);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The tilt grows with the horizontal drag: on a list 1080 px wide, a drag of 540 px turns
        // the card 7.5 degrees. Math.max avoids dividing by zero before layout.
        viewHolder.itemView.setRotation(dX / Math.max(1, recyclerView.getWidth()) * 15);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rotation is a view property that outlives the swipe, so it is reset here; otherwise a
        // reused holder would appear tilted.
        viewHolder.itemView.setRotation(0);
    }
}
