/*
 * Lets an ItemTouchHelper drag rows up and down, swapping entries in the shared item list as the
 * drag passes each row; swiping is disabled. Adapter positions are turned into list indexes by
 * subtracting the adapter's header count, and the header row cannot be dragged.
 */
package com.pelmevex.app247567.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Long-press drag of the editor's items up and down: the item moves in the list that is drafted and
 * published. The header (position 0) stays put.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    private final ForumPublishAdapter adapter;
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Header rows get no movement flags, so they can never be picked up.
        if (viewHolder.getAdapterPosition() < adapter.getHeaderCount()) {
            return 0;
        }
        // The swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        int header = adapter.getHeaderCount();
        int fromIndex = from.getAdapterPosition() - header;
        int toIndex = to.getAdapterPosition() - header;
        // Rejects a drop onto the header and out-of-range positions, including NO_POSITION (-1)
        // for a row being removed. Example: with a header, moving row 3 to row 2 swaps items 2 and
        // 1.
        if (fromIndex < 0 || toIndex < 0 || fromIndex >= items.size() || toIndex >= items.size()) {
            return false;
        }
        // onMove runs each time the dragged row passes another, so swapping those two keeps the
        // list order matched to the rows on screen.
        Collections.swap(items, fromIndex, toIndex);
        // notifyItemMoved takes adapter positions, not list indexes.
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
