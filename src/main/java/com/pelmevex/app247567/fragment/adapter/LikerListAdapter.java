/*
 * Lists likers from a caller-supplied list, one row per entry, showing avatar, user name and like
 * count. getView inflates the row layout only when no recycled view is given and stores its three
 * child views in a ViewHolder attached as the view's tag, so later calls only rebind data.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.util.ImageDisplayUtil;

import java.util.List;

public class LikerListAdapter extends BaseAdapter {
    /**
     * The adapter keeps this reference, not a copy; getCount and getView read it directly, so it
     * must be non-null.
     */
    public List<MakeFriendsData.Liker> likers;
    public Context context;
    public LayoutInflater inflater;

    public LikerListAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so an entry's id changes when the list shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_liker, null);
            ViewHolder.setHeadImage(holder, (ImageView) convertView.findViewById(R.id.img_head));
            ViewHolder.setNameText(holder, (TextView) convertView.findViewById(R.id.tv_name));
            ViewHolder.setPopularityText(holder,(TextView) convertView.findViewById(R.id.tv_popularity_num));
            convertView.setTag(holder);
        } else {
            // Reused rows already carry their holder in the tag, so findViewById is not repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        MakeFriendsData.Liker liker = likers.get(position);
        // The avatar string is parsed as a URI and loading is handed to the shared image utility.
        ImageDisplayUtil.instance.displayImage(ViewHolder.getHeadImage(holder), Uri.parse(liker.getAvatar()));
        ViewHolder.getNameText(holder).setText(liker.getUser_name());
        ViewHolder.getPopularityText(holder).setText(liker.getLiked_times());
        return convertView;
    }

    /**
     * Caches one row's three child views; the static accessors take the holder as an explicit
     * argument.
     */
    public static class ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView popularityText;
        public static ImageView getHeadImage(ViewHolder holder) {
            return holder.headImage;
        }

        public static TextView getNameText(ViewHolder holder) {
            return holder.nameText;
        }
        public static TextView getPopularityText(ViewHolder holder) {
            return holder.popularityText;
        }
        public static void setHeadImage(ViewHolder holder, ImageView headImage) {
            holder.headImage = headImage;
        }

        public static void setNameText(ViewHolder holder, TextView nameText) {
            holder.nameText = nameText;
        }

        public static void setPopularityText(ViewHolder holder, TextView popularityText) {
            holder.popularityText = popularityText;
        }
    }
}
