/*
 * Retrofit-free adapter that hands a grid one square cell per emoji; getView builds a new
 * ImageView or TextView on every call without reusing convertView, and every cell gets the same
 * side, a seventh of the screen width.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

/**
 * The cells of one emoji page, 7 to a row across the screen: the emoji's picture, or its token
 * when the app has no picture for it.
 */
public class EmojiGridAdapter extends BaseAdapter {

    public final Context context;
    public final List<Emojicon> emojis;
    public final int cellSize;

    public EmojiGridAdapter(Context context, List<Emojicon> emojis, int screenWidth) {
        this.context = context;
        this.emojis = emojis;
        // Integer division, so 1080 pixels gives 154-pixel cells and the 2 leftover pixels go
        // unused.
        this.cellSize = screenWidth / 7;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty page.
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public Emojicon getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Emojicon emojicon = getItem(position);
        View view;
        // A resource id of 0 means the emoji has no drawable, so its text is shown instead.
        if (emojicon.getResId() != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(emojicon.getResId());
            view = imageView;
        } else {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(emojicon.getEmojiStr());
            view = textView;
        }
        // Cells are sized in AbsListView terms, which a grid parent expects of its children.
        view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        return view;
    }
}
