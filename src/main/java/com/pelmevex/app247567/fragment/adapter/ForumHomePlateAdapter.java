/*
 * Feeds a RecyclerView with forum posts followed by one footer row. getItemViewType picks a
 * text-only, single-image or three-image layout from each post's image count and always puts the
 * footer last. onCreateViewHolder inflates that layout, and onBindViewHolder fills it, greying
 * titles whose tid is in readTids. A tap goes through openPost, which debounces, records the tid,
 * rebinds the row and starts PostActivity. Callers page data in with addPlates, which drops tids
 * already listed, reset with clearPlates and drive the footer with setFooterState; the footer's
 * retry text posts message 1 to the supplied handler.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.MainTabActivity;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.PostActivity;
import com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app247567.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app247567.util.GifUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.SpanUtil;
import com.pelmevex.app247567.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForumHomePlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private MainTabActivity activity;
    private LayoutInflater inflater;
    private List<ResultForumPlateEntity.ForumPlateEntity> plates;
    private List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity> hotPlates;
    private ForumHomeHelper helper;
    private Handler handler;
    /**
     * onBindViewHolder also handles 3, which shows the retry text, and 4, which shows the
     * load-more text; any other value leaves the footer's views as they were.
     */
    private int footerState = 1;// 1: 正在加载中 2: 没有更多了
    private String dateText;
    /**
     * openPost appends a tid on every accepted tap without checking for duplicates, and each
     * lookup is a linear contains call.
     */
    private List<Integer> readTids = new ArrayList<>();//记录已阅读帖子的tid
    private int counter = 0;

    public ForumHomePlateAdapter(Context context, Handler handler) {
        this.context = context;
        // The context is cast to MainTabActivity, so building the adapter from any other context
        // throws ClassCastException.
        activity = (MainTabActivity) this.context;
        inflater = LayoutInflater.from(context);
        this.plates = new ArrayList<>();
        this.handler = handler;
        helper = new ForumHomeHelper(context);
        hotPlates = new ArrayList<>();
        // Fills dateText once so it holds a value before any refresh.
        updateDate();
    }

    /**
     * Maps the codes from getItemViewType to layouts: 0 text-only, 1 single image, 2 three images,
     * 3 footer. Those four are the only codes getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 帖子无pic
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_home_noimage, parent, false);
            return new PlateNoImageViewHolder(v);
        }
        // 预览模式只有一张图片
        else if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
            return new PlateOneImageViewHolder(v);
        }
        //预览模式有3张或者以上图片
        else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_home_threeimage, parent, false);
            return new PlateMoreImageViewHolder(v);
        } else if (viewType == 3) {
            // The footer is inflated without a parent, so it gets no layout params from its XML
            // root; the next line sets full width and content height explicitly.
            View view = inflater.inflate(R.layout.item_footer, null, false);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder's class rather than the view type. For post rows the position
     * indexes plates directly, because the footer always sits after the last post.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder h = (FooterViewHolder) holder;
            LogUtil.d("FooterViewHolder", "state" + footerState);
            switch (footerState) {
                case 1: {
                    h.progressBar.setVisibility(View.VISIBLE);
                    h.againText.setVisibility(View.GONE);
                    h.noMoreText.setVisibility(View.GONE);
                    h.loadMoreText.setVisibility(View.GONE);
                    break;
                }

                case 2: {
                    h.progressBar.setVisibility(View.GONE);
                    h.againText.setVisibility(View.GONE);
                    h.noMoreText.setVisibility(View.VISIBLE);
                    h.loadMoreText.setVisibility(View.GONE);
                    break;
                }

                case 3: {
                    h.progressBar.setVisibility(View.GONE);
                    h.againText.setVisibility(View.VISIBLE);
                    h.noMoreText.setVisibility(View.GONE);
                    h.loadMoreText.setVisibility(View.GONE);
                    break;
                }

                case 4: {
                    h.progressBar.setVisibility(View.GONE);
                    h.againText.setVisibility(View.GONE);
                    h.noMoreText.setVisibility(View.GONE);
                    h.loadMoreText.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // The listener is set again on every bind; a tap sends an empty message with what = 1
            // to the constructor's handler, leaving the reload to its owner.
            h.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(1);
                }
            });
        } else if (holder instanceof PlateNoImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity entity = plates.get(position);
            PlateNoImageViewHolder h = (PlateNoImageViewHolder) holder;

            // Read state comes only from tids tapped through openPost in this adapter. Both
            // colours are set explicitly so a recycled holder never keeps the previous row's
            // colour.
            boolean isReaded = readTids.contains(entity.getTid());
            if (isReaded) {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            }

            // This plain text is replaced by setTitle at the end of the branch, which adds the
            // red-packet and sign icons.
            h.tv_title.setText("" + entity.getSubject());
            h.tv_comments_num.setText("" + entity.getReplies());
            h.tv_post_time.setText("" + entity.getPostdate());
            String author = entity.getAuthor();
            if (StringUtil.isEmpty(author)) {
                h.tv_author.setVisibility(View.GONE);
            } else {
                h.tv_author.setVisibility(View.VISIBLE);
                h.tv_author.setText(author);
            }

            // Only a show_ad value of exactly 1 shows the spread icon; every other value hides it.
            if (entity.getShow_ad() == 1) {
                h.icon_spread.setVisibility(View.VISIBLE);
            } else {
                h.icon_spread.setVisibility(View.GONE);
            }
            // The listener captures entity and the position as it was at bind time; openPost uses
            // that position to rebind this row after marking it read.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPost(entity.getTid(), position);
                }
            });

            setTitle(entity, h.tv_title);
        } else if (holder instanceof PlateOneImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity entity = plates.get(position);
            PlateOneImageViewHolder h = (PlateOneImageViewHolder) holder;

            boolean isReaded = readTids.contains(entity.getTid());

            h.tv_title.setText("" + entity.getSubject());

            if (isReaded) {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            }

            // getLineCount reflects the TextView's current layout, so before the first layout pass
            // it reports 0 and the image is centred. At three lines or more, passing 0 to addRule
            // removes the CENTER_VERTICAL rule.
            if (h.tv_title.getLineCount() < 3) {
                RelativeLayout.LayoutParams refundLp = (RelativeLayout.LayoutParams) h.image.getLayoutParams();
                refundLp.addRule(RelativeLayout.CENTER_VERTICAL);
                h.image.setLayoutParams(refundLp);
            } else {
                RelativeLayout.LayoutParams refundLp = (RelativeLayout.LayoutParams) h.image.getLayoutParams();
                refundLp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                h.image.setLayoutParams(refundLp);
            }

            String author = entity.getAuthor();
            if (StringUtil.isEmpty(author)) {
                h.tv_author.setVisibility(View.GONE);
            } else {
                h.tv_author.setVisibility(View.VISIBLE);
                h.tv_author.setText(author);
            }

            h.tv_comments_num.setText("" + entity.getReplies());
            // attnum is a string, so a value of "5" shows as "5图".
            h.tv_image_num.setText(entity.getAttnum() + "图");

            if (entity.getShow_ad() == 1) {
                h.icon_spread.setVisibility(View.VISIBLE);
            } else {
                h.icon_spread.setVisibility(View.GONE);
            }

            // This layout serves posts with one or two images, and only the first URL is shown. A
            // null or empty list, or a URL StringUtil.isEmpty reports empty, leaves url as "",
            // which Uri.parse turns into an empty Uri.
            String url = "";
            if (null != entity.getImgs() && entity.getImgs().size() != 0) {
                url = entity.getImgs().get(0).getAttachurl();
                if (StringUtil.isEmpty(url)) {
                    url = "";
                }
            }

            // Only an attnum of exactly "1" hides the count label and lets the GIF badge follow
            // the URL. Any other value, for example "2", shows "2图" and hides the badge.
            if ("1".equals(entity.getAttnum())) {
                h.tv_image_num.setVisibility(View.GONE);
                if (GifUtil.isGif(url)) {
                    h.icon_gif.setVisibility(View.VISIBLE);
                } else {
                    h.icon_gif.setVisibility(View.GONE);
                }
            } else {
                h.icon_gif.setVisibility(View.GONE);
                h.tv_image_num.setVisibility(View.VISIBLE);
            }

            // Even a GIF URL is loaded through setImageURI here, unlike the three-image row, which
            // uses playGif.
            h.image.setImageURI(Uri.parse(url));

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPost(entity.getTid(), position);
                }
            });
            setTitle(entity, h.tv_title);
        } else if (holder instanceof PlateMoreImageViewHolder) {
            final ResultForumPlateEntity.ForumPlateEntity entity = plates.get(position);
            PlateMoreImageViewHolder h = (PlateMoreImageViewHolder) holder;

            boolean isReaded = readTids.contains(entity.getTid());
            if (isReaded) {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                h.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
            }

            h.tv_title.setText("" + entity.getSubject());

            String author = entity.getAuthor();
            if (StringUtil.isEmpty(author)) {
                h.tv_author.setVisibility(View.GONE);
            } else {
                h.tv_author.setVisibility(View.VISIBLE);
                h.tv_author.setText(author);
            }

            h.tv_comments_num.setText("" + entity.getReplies());
            h.tv_post_time.setText("" + entity.getPostdate());

            if (entity.getShow_ad() == 1) {
                h.icon_spread.setVisibility(View.VISIBLE);
            } else {
                h.icon_spread.setVisibility(View.GONE);
            }
            // Each URL defaults to "", so a slot with no image loads an empty Uri.
            String url0 = "";
            String url1 = "";
            String url2 = "";

            // INVISIBLE rather than GONE keeps an unused slot's space in the row, so the filled
            // slots stay in place.
            if (null != entity.getImgs() && entity.getImgs().size() != 0) {
                int imageSize = entity.getImgs().size();
                switch (imageSize) {
                    //有一张图
                    case 1: {
                        url0 = entity.getImgs().get(0).getAttachurl();

                        if (StringUtil.isEmpty(url0)) {
                            url0 = "";
                        }
                        h.rl_first.setVisibility(View.VISIBLE);
                        h.rl_second.setVisibility(View.INVISIBLE);
                        h.rl_third.setVisibility(View.INVISIBLE);
                        break;
                    }
                    //有两张图
                    case 2: {
                        url0 = entity.getImgs().get(0).getAttachurl();
                        url1 = entity.getImgs().get(1).getAttachurl();

                        if (StringUtil.isEmpty(url0)) {
                            url0 = "";
                        }

                        if (StringUtil.isEmpty(url1)) {
                            url1 = "";
                        }

                        h.rl_first.setVisibility(View.VISIBLE);
                        h.rl_second.setVisibility(View.VISIBLE);
                        h.rl_third.setVisibility(View.INVISIBLE);
                        break;
                    }
                    //有3张图或者大于3张
                    default: {
                        url0 = entity.getImgs().get(0).getAttachurl();
                        url1 = entity.getImgs().get(1).getAttachurl();
                        url2 = entity.getImgs().get(2).getAttachurl();

                        if (StringUtil.isEmpty(url0)) {
                            url0 = "";
                        }

                        if (StringUtil.isEmpty(url1)) {
                            url1 = "";
                        }

                        if (StringUtil.isEmpty(url2)) {
                            url2 = "";
                        }

                        h.rl_first.setVisibility(View.VISIBLE);
                        h.rl_second.setVisibility(View.VISIBLE);
                        h.rl_third.setVisibility(View.VISIBLE);
                        break;
                    }
                }


                h.tv_image_num.setText(entity.getAttnum() + "图");
                // attnum is parsed for the comparison below. A non-numeric value prints its stack
                // trace and leaves attNum at 0, which hides the count label.
                int attNum = 0;
                try {
                    attNum = Integer.valueOf(entity.getAttnum());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                // Example: attnum "7" gives 7 > 3, so "7图" is shown and the third GIF badge is
                // hidden. With attnum "3" the label is hidden and the third badge shows only if
                // url2 is a GIF.
                if (attNum > 3) {
                    h.tv_image_num.setVisibility(View.VISIBLE);
                    h.icon_gif_third.setVisibility(View.GONE);
                } else {
                    h.tv_image_num.setVisibility(View.GONE);
                    if (GifUtil.isGif(url2)) {
                        h.icon_gif_third.setVisibility(View.VISIBLE);
                    } else {
                        h.icon_gif_third.setVisibility(View.GONE);
                    }
                }

                //预览模式中有gif就需播放gif
                if (GifUtil.isGif(url0)) {
                    playGif(h.image_first, url0);
                } else {
                    h.image_first.setImageURI(Uri.parse(url0));
                }

                if (GifUtil.isGif(url1)) {
                    playGif(h.image_second, url1);
                } else {
                    h.image_second.setImageURI(Uri.parse(url1));
                }

                if (GifUtil.isGif(url2)) {
                    playGif(h.image_third, url2);
                } else {
                    h.image_third.setImageURI(Uri.parse(url2));
                }

                // The first two badges depend only on their URLs; the third was set above together
                // with the count label.
                if (GifUtil.isGif(url0)) {
                    h.icon_gif_first.setVisibility(View.VISIBLE);
                } else {
                    h.icon_gif_first.setVisibility(View.GONE);
                }

                if (GifUtil.isGif(url1)) {
                    h.icon_gif_second.setVisibility(View.VISIBLE);
                } else {
                    h.icon_gif_second.setVisibility(View.GONE);
                }


            } else {
                // A null or empty image list hides the whole image strip.
                h.ll_image.setVisibility(View.GONE);
            }
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPost(entity.getTid(), position);
                }
            });
            setTitle(entity, h.tv_title);
        }
    }

    /**
     * Passes the URL and the sizes 200 and 200 to GifUtil.loadGif. A null view is ignored, and a
     * blank URL clears the view with an empty Uri instead.
     */
    private void playGif(SimpleDraweeView image, String url) {
        if (image == null) {
            return;
        }
        if (StringUtil.isBlank(url)) {
            image.setImageURI(Uri.parse(""));
            return;
        }
        LogUtil.d("playGifImage", "url===>" + url);
        GifUtil.loadGif(image, url, 200, 200);
    }


    /**
     * Time of the previous isDoubleClick call in milliseconds. Every row shares it, so a tap on
     * one post within a second of a tap on another is also rejected.
     */
    long lastClickTime = 0;

    /**
     * Reports whether this call came within 1000 ms of the previous one, and stores the current
     * time on every call, rejected or not. The first tap is compared against 0 and passes. After
     * an accepted tap at T, taps at T+500, T+1400 and T+2600 give gaps of 500, 900 and 1200, so
     * the next two are rejected and only the last passes.
     */
    public boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;
        }
        return false;
    }


    /**
     * Unless the tap counts as a double click, puts the tid into the intent as the string extra
     * "tid" and records it in readTids. It then rebinds the row at position so its title turns
     * grey, and only then starts PostActivity.
     */
    private void openPost(int id, int position) {
        if (!isDoubleClick()) {
            Intent intent = new Intent(context, PostActivity.class);
            intent.putExtra("tid", id + "");
            readTids.add(id);
            notifyItemChanged(position);
            context.startActivity(intent);
        }
    }

    /**
     * Adds one position for the footer, so an empty plates list still shows the footer at position
     * 0.
     */
    @Override
    public int getItemCount() {
        return plates.size() + 1;
    }

    /**
     * Example: with 10 plates, position 10 is the footer. A post with 0 images gets type 0, one
     * with 1 or 2 images gets type 1, and one with 3 or more gets type 2. The image list is read
     * without a null check here, so each plate must carry a non-null list.
     */
    @Override
    public int getItemViewType(int position) {
        //footer
        if (position + 1 == getItemCount()) {
            return 3;
        }
        //无image的view
        if (plates.get(position).getImgs().size() == 0) {
            return 0;
        }

        //预览模式有3张或者以上图片
        if (plates.get(position).getImgs().size() > 2) {
            return 2;
        }

        return 1;
    }

    /**
     * The size is read before clearing so the removal notice covers every former post row; the
     * footer stays.
     */
    public void clearPlates() {
        int size = plates.size();
        this.plates.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Text-only row; ButterKnife.bind fills the annotated fields through its matching generated
     * binding class.
     */
    public class PlateNoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_author;
        @BindView(R.id.tv_view_num)
        TextView tv_comments_num;
        @BindView(R.id.tv_time)
        TextView tv_post_time;
        @BindView(R.id.icon_spread)
        ImageView icon_spread;

        /**
         * Redeclares itemView, hiding the inherited field; the constructor assigns it the same row
         * view.
         */
        View itemView;

        public PlateNoImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    /**
     * Row for posts with one or two images, of which only the first is displayed.
     */
    public class PlateOneImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_author;
        @BindView(R.id.tv_view_num)
        TextView tv_comments_num;
        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.tv_image_num)
        TextView tv_image_num;
        @BindView(R.id.icon_spread)
        ImageView icon_spread;
        @BindView(R.id.icon_gif)
        ImageView icon_gif;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        View itemView;

        public PlateOneImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    /**
     * Row for posts with three or more images.
     */
    public class PlateMoreImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_source)
        TextView tv_author;
        @BindView(R.id.tv_view_num)
        TextView tv_comments_num;
        @BindView(R.id.tv_time)
        TextView tv_post_time;
        @BindView(R.id.icon_spread)
        ImageView icon_spread;
        @BindView(R.id.image_first)
        SimpleDraweeView image_first;
        @BindView(R.id.image_second)
        SimpleDraweeView image_second;
        @BindView(R.id.image_third)
        SimpleDraweeView image_third;
        @BindView(R.id.tv_image_num)
        TextView tv_image_num;
        @BindView(R.id.rl_first)
        RelativeLayout rl_first;
        @BindView(R.id.rl_second)
        RelativeLayout rl_second;
        @BindView(R.id.rl_third)
        RelativeLayout rl_third;
        @BindView(R.id.ll_image)
        LinearLayout ll_image;
        @BindView(R.id.icon_gif_first)
        SimpleDraweeView icon_gif_first;
        @BindView(R.id.icon_gif_second)
        SimpleDraweeView icon_gif_second;
        @BindView(R.id.icon_gif_third)
        SimpleDraweeView icon_gif_third;
        View itemView;

        public PlateMoreImageViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
            // All three GIF badges start hidden; onBindViewHolder sets each one again when the
            // post has images.
            icon_gif_first.setVisibility(View.GONE);
            icon_gif_second.setVisibility(View.GONE);
            icon_gif_third.setVisibility(View.GONE);
        }
    }

    /**
     * Footer row whose views are found with findViewById rather than ButterKnife; onBindViewHolder
     * shows exactly one of the four for footerState 1 to 4.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView noMoreText, againText, loadMoreText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) view.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * Appends a page of posts before the footer after removing those whose tid is already listed.
     * The removal edits the caller's list, so newPlates must support remove. For each existing
     * post at most one matching new post is removed, and the break right after remove ends the
     * inner loop before its iterator would throw ConcurrentModificationException. Repeats within
     * newPlates itself are not checked against each other.
     */
    public synchronized void addPlates(List<ResultForumPlateEntity.ForumPlateEntity> newPlates) {
        //判断新加载数据是否重复
        if (plates != null && plates.size() != 0) {
            for (ResultForumPlateEntity.ForumPlateEntity oldPlate : plates) {
                for (ResultForumPlateEntity.ForumPlateEntity newPlate : newPlates) {
                    if (oldPlate.getTid() == (newPlate.getTid())) {
                        newPlates.remove(newPlate);
                        break;
                    }
                }
            }
        }

        // Example: with 10 posts and 5 new ones, one of them a repeated tid, 4 are inserted at
        // positions 10 to 13 and the footer moves to 14.
        int len = plates.size();
        plates.addAll(newPlates);
        notifyItemRangeInserted(len, newPlates.size());
    }

    /**
     * Rebuilds the title as spannable text from the subject. It adds a red-packet image span when
     * redpkg is 1 and then a sign image span when special is 4, replacing whatever text the view
     * had.
     */
    private void setTitle(ResultForumPlateEntity.ForumPlateEntity entity, TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder(entity.getSubject());

        if (entity.getRedpkg() == 1) {
            builder = SpanUtil.addImageSpan(builder, R.mipmap.icon_title_red_packet,
                    true);
        }

        if (entity.getSpecial() == 4) {
            builder = SpanUtil.addImageSpan(builder, R.mipmap.icon_title_sign,
                    false);
        }

        tv.setText(builder);
    }

    /**
     * The footer is always the last position, so only that row is rebound.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Recomputes dateText and rebinds only position 1.
     */
    public void refreshDate() {
        updateDate();
        notifyItemChanged(1);
    }

    /**
     * Stores the current time as "MM-dd HH:mm" text in dateText, using the default locale and time
     * zone and a new formatter on each call.
     */
    public void updateDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        dateText = sdf.format(d);
    }
}
