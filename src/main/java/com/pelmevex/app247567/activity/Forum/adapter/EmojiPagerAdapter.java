/*
 * Splits a fixed emoji list into pages of nineteen and shows each page as a seven-column grid with
 * one extra trailing cell. Each page fragment builds its own item list from the page index in its
 * arguments. A tap sends that list, the tapped cell index and the grid to bus listeners, which
 * work out the emoji or the trailing cell from the index.
 */
package com.pelmevex.app247567.activity.Forum.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.emoji.entity.EmojiItem;
import com.pelmevex.app247567.event.forum.EmojiSelectEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the post editor's emoji panel: a grid of emojis each, its last cell deleting. A tap
 * posts an EmojiSelectEvent "type_emoji" on the app bus.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {

    /** The emojis, PAGE_SIZE to a page. */
    private static final String[] EMOJIS = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏", "🙏", "💪", "🎉",
            "❤", "🌹", "☕", "🍺", "😴", "🤔", "😱", "😷", "🙈", "🐶", "🐱", "🌞", "⭐", "🔥"};
    /**
     * Cells per page, including the trailing cell, so each page holds PAGE_SIZE - 1 emojis.
     */
    private static final int PAGE_SIZE = 20;

    public EmojiPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is resumed; the others stay at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The page index travels in the arguments rather than a field, so a fragment the manager
        // recreates still knows its page.
        Bundle args = new Bundle();
        args.putInt("page", position);
        EmojiPageFragment fragment = new EmojiPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // The ceiling of EMOJIS.length divided by 19: (28 + 18) / 19 = 2 pages.
        return (EMOJIS.length + PAGE_SIZE - 2) / (PAGE_SIZE - 1);
    }

    /** One page of the panel. */
    public static class EmojiPageFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int page = requireArguments().getInt("page");
            final List<EmojiItem> items = new ArrayList<>();
            // Page 0 takes indices 0 to 18 and page 1 takes 19 to 27, which is nine emojis.
            for (int i = page * (PAGE_SIZE - 1); i < Math.min(EMOJIS.length, (page + 1) * (PAGE_SIZE - 1)); i++) {
                items.add(new EmojiItem(EMOJIS[i]));
            }
            // Always added last, so its cell index equals the page's emoji count: 19 on page 0 and
            // 9 on page 1.
            items.add(new EmojiItem(""));
            final GridView grid = new GridView(inflater.getContext());
            // Seven columns lay out page 0's twenty cells in three rows of 7, 7 and 6.
            grid.setNumColumns(7);
            // ArrayAdapter shows each item's toString in a simple text row.
            grid.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
            grid.setOnItemClickListener((parent, view, position, id) -> {
                EmojiSelectEvent event = new EmojiSelectEvent("type_emoji");
                // The cell index is meaningful only together with the items list sent alongside
                // it, since each page numbers its cells from 0.
                event.setPosition(position);
                event.setEmojiList(items);
                event.setGridView(grid);
                MyApplication.getBus().post(event);
            });
            return grid;
        }
    }
}
