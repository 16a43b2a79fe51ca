/*
 * Shows one page of an emoji picker as a seven-column grid and types the tapped emoji into the
 * pai_publish_et_input field of the host activity. loadEmojis fills the page from DisplayRules for
 * the given type. When AppConfig.emojiStyle is above 1 the page holds the whole type; otherwise it
 * holds a slice of up to 20 emojis followed by a delete key. onCreateView rebuilds the list from
 * the arguments if it is empty, then sets up the grid and its click handling.
 */
package com.pelmevex.app247567.fragment.pai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app247567.R;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.utilslibrary.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

import emoji.EmojiConstants;

import adapter.EmojiGridAdapter;

import util.EmojiInputUtil;

public class Pai_Publish_EmojiPageFragment extends Fragment {

    private List<Emojicon> emojis;

    private EmojiGridAdapter emojiAdapter;
    private GridView gridView;

    public Pai_Publish_EmojiPageFragment() {
    }

    /**
     * This constructor fills emojis, which onCreateView passes to the adapter, and keeps pos and
     * type in the arguments, from which a fragment the system recreates fills them.
     */
    @SuppressLint("ValidFragment")
    public Pai_Publish_EmojiPageFragment(int pos, int type) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("type", type);
        setArguments(args);
        loadEmojis(pos, type);
    }

    private void loadEmojis(int pos, int type) {
        emojis = new ArrayList<Emojicon>();
        // When the style is above 1, the page holds the whole list for the type with no delete
        // key. Otherwise it holds the page slice built below.
        if (AppConfig.emojiStyle > 1) {
            emojis = DisplayRules.getAllByType(type);
        } else {
            List<Emojicon> lst = DisplayRules.getAllByType(type);
            int sum = 0;
            // The loop runs once, with i equal to 0, so the slice covers indices pos*20 up to
            // min((pos+1)*20, size). For example, pos 2 with 45 emojis gives indices 40 to 44, so
            // five emojis plus the delete key. A pos past the end yields only the delete key.
            for (int i = 0; i < 1; i++) {
                sum = (pos + i + 1) * 20;
                sum = Math.min(sum, lst.size());

                for (int j = pos * 20; j < sum; j++) {
                    emojis.add(lst.get(j));
                }
                emojis.add(new Emojicon(EmojiConstants.DELETE_EMOJI, 1, "delete:"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // emojis is null only when the fragment was created through the no-argument constructor,
        // for example when the system recreates it. The arguments then supply pos and type.
        if (emojis == null) {
            loadEmojis(getArguments().getInt("pos"), getArguments().getInt("type"));
        }
        gridView = new GridView(getActivity());
        gridView.setNumColumns(7);

        emojiAdapter = new EmojiGridAdapter(getActivity(), emojis, getScreenWidth());
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The input field is looked up in the host activity on every tap, so the
                // activity's layout must contain pai_publish_et_input.
                EditText editText = (EditText) getActivity().findViewById(R.id.pai_publish_et_input);
                // the last cell is the delete key, on the pages that have one (styles up to 1)
                if (AppConfig.emojiStyle > 1 || (position + 1) != emojis.size()) {
                    EmojiInputUtil.insertEmoji(editText, (Emojicon) parent.getAdapter().getItem(position));
                } else {
                    EmojiInputUtil.deleteEmoji(editText);
                }

            }
        });
        // A transparent selector hides the grid's press highlight.
        gridView.setSelector(ContextCompat.getDrawable(AppActivityManager.getContext(), R.color.transparent));
        return gridView;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public GridView getGridView() {
        return gridView;
    }

    public int getScreenWidth() {
        // Reads the default display's width in pixels through the host activity, so it works only
        // while the fragment is attached.
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
