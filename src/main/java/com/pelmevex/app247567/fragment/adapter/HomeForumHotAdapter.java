/*
 * Feeds a RecyclerView with forum posts, picking one of three row layouts by how many images a
 * post has and appending one footer row after the last post. getItemViewType decides the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills the title, author, hit count, time,
 * ad badge and images, greying titles whose tid is in readTids. A tap on a row goes through
 * openPost, which ignores taps within a second of the previous one, records the tid as read,
 * rebinds the row and starts PostActivity. The footer's look follows footerState, and its retry
 * text posts message 1 to the caller's Handler.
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

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.PostActivity;
import com.pelmevex.app247567.entity.forum.ResultForumPlateEntity;
import com.pelmevex.app247567.util.GifUtil;
import com.pelmevex.app247567.util.LogUtil;
import com.pelmevex.app247567.util.SpanUtil;
import com.pelmevex.app247567.util.StringUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 论坛热帖
 */

public class HomeForumHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Posts shown, one row each; this is the caller's list itself, so it must be non-null, and any
     * change to it needs a notify call before the rows reflect it.
     */
    private List<ResultForumPlateEntity.ForumPlateEntity> forumPlates;
    /**
     * Footer state: 1 loading, 2 nothing more to load, 3 error with retry, 4 load-more prompt. Any
     * other value (0: nothing sets it, the hot list is loaded whole) shows nothing more, as 2.
     */
    private int footerState;//加载更多的状态

    /**
     * The caller's Handler; the footer retry text sends it an empty message with what = 1, and
     * nothing else here uses it.
     */
    private Handler handler;
    /**
     * Tids already opened, shared with the caller; every bind reads it to pick the title colour,
     * and openPost adds to it.
     */
    private List<Integer> readTids;

    /**
     * Maps the four type codes from getItemViewType to layouts: 0 no image, 1 single image, 2
     * three images, 3 footer. Any other code leaves the holder null, so only these four may be
     * produced.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == 0) {// 无图
            view = inflater.inflate(R.layout.item_home_noimage, parent, false);
            holder = new PlateNoImageViewHolder(view);
        } else if (viewType == 1) {//单图
            view = inflater.inflate(R.layout.item_home_oneimage_normal, parent, false);
            holder = new PlateOneImageViewHolder(view);
        } else if (viewType == 2) {//三图
            view = inflater.inflate(R.layout.item_home_threeimage, parent, false);
            holder = new PlateMoreImageViewHolder(view);
        } else if (viewType == 3) {
            // The footer is inflated without a parent, which gives it no layout params, so
            // full-width, wrap-content params are set by hand to stretch it across the list.
            view = inflater.inflate(R.layout.item_footer, null, false);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    /**
     * Binds by holder class rather than by viewType, so each branch relies on getItemViewType and
     * onCreateViewHolder having agreed. The whole body sits in one try: any exception, such as an
     * out-of-range index or a null field, is printed and handled by the catch instead of crashing
     * the list.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Undoes an INVISIBLE left by a failed earlier bind, because holders are recycled
            // across positions.
            holder.itemView.setVisibility(View.VISIBLE);
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                LogUtil.d("FooterViewHolder", "state" + footerState);
                // The default label sits just above case 2 and has no body of its own, so unknown
                // states, including the initial 0, fall through to the no-more view. Each case
                // sets all four views, so no view from a previous state stays visible.
                switch (footerState) {
                    case 1://加载状态
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        footerHolder.retryView.setVisibility(View.GONE);
                        footerHolder.noMoreView.setVisibility(View.GONE);
                        footerHolder.loadMoreView.setVisibility(View.GONE);
                        break;
                    default:
                    case 2://加载完毕 滑到底了
                        footerHolder.progressBar.setVisibility(View.GONE);
                        footerHolder.retryView.setVisibility(View.GONE);
                        footerHolder.noMoreView.setVisibility(View.VISIBLE);
                        footerHolder.loadMoreView.setVisibility(View.GONE);
                        break;
                    case 3://错误状态
                        footerHolder.progressBar.setVisibility(View.GONE);
                        footerHolder.retryView.setVisibility(View.VISIBLE);
                        footerHolder.noMoreView.setVisibility(View.GONE);
                        footerHolder.loadMoreView.setVisibility(View.GONE);
                        break;
                    case 4:
                        footerHolder.progressBar.setVisibility(View.GONE);
                        footerHolder.retryView.setVisibility(View.GONE);
                        footerHolder.noMoreView.setVisibility(View.GONE);
                        footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                        break;
                }

                // The listener is set again on every bind; the caller's Handler decides what
                // message 1 triggers.
                footerHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1);
                    }
                });
            } else if (holder instanceof PlateNoImageViewHolder) {//无图
                // The footer is the last position, so post rows index forumPlates directly by
                // adapter position.
                final ResultForumPlateEntity.ForumPlateEntity forumPlateEntity = forumPlates.get(position);
                PlateNoImageViewHolder viewHolder = (PlateNoImageViewHolder) holder;
                //判断新闻是否已读
                boolean isRead = readTids.contains(forumPlateEntity.getTid());
                // Both colours are set because a recycled holder may still carry the grey of an
                // earlier read post.
                if (isRead) {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                // setTitleText replaces this plain text at the end of the branch and adds icon
                // spans; until then, appending "" turns a null subject into the text null.
                viewHolder.tv_title.setText(forumPlateEntity.getSubject() + "");
                viewHolder.tv_comments_num.setText(forumPlateEntity.getHits() + "");
                viewHolder.tv_post_time.setText(forumPlateEntity.getPostdate() + "");
                String author = forumPlateEntity.getAuthor();
                // Visibility is set in both branches because a recycled holder may have hidden the
                // author for a previous post.
                if (StringUtil.isEmpty(author)) {
                    viewHolder.tv_author.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_author.setVisibility(View.VISIBLE);
                    viewHolder.tv_author.setText(author);
                }
                //广告标识显示
                if (forumPlateEntity.getShow_ad() == 1) {
                    // Only show_ad equal to 1 shows the badge; any other value hides it.
                    viewHolder.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.icon_spread.setVisibility(View.GONE);
                }
                // The listener captures this post and its bind-time position, and opening goes
                // through openPost so that repeated taps are filtered.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPost(forumPlateEntity.getTid(), position);
                    }
                });
                setTitleText(forumPlateEntity, viewHolder.tv_title);
            } else if (holder instanceof PlateOneImageViewHolder) {//单图
                final ResultForumPlateEntity.ForumPlateEntity forumPlateEntity = forumPlates.get(position);
                PlateOneImageViewHolder viewHolder = (PlateOneImageViewHolder) holder;
                //判断新闻是否已读
                boolean isRead = readTids.contains(forumPlateEntity.getTid());

                viewHolder.tv_title.setText(forumPlateEntity.getSubject() + "");
                if (isRead) {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                // The title's line count decides the layout: with one or two lines the image is
                // centred vertically, and with three or more the centring rule is removed.
                if (viewHolder.tv_title.getLineCount() < 3) {
                    //图片垂直居中
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.image.setLayoutParams(lp);
                } else {
                    //取消图片垂直居中
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
                    // A rule value of 0 clears CENTER_VERTICAL; it has to be cleared explicitly
                    // because the layout params stay on a recycled image view.
                    lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    viewHolder.image.setLayoutParams(lp);
                }
                String author = forumPlateEntity.getAuthor();
                if (StringUtil.isEmpty(author)) {
                    viewHolder.tv_author.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_author.setVisibility(View.VISIBLE);
                    viewHolder.tv_author.setText(author);
                }

                viewHolder.tv_comments_num.setText(forumPlateEntity.getHits() + "");
                // attnum is appended as text, so for example attnum "5" gives the label 5图.
                viewHolder.tv_image_num.setText(forumPlateEntity.getAttnum() + "图");
                //广告标识显示
                if (forumPlateEntity.getShow_ad() == 1) {
                    viewHolder.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.icon_spread.setVisibility(View.GONE);
                }

                String url = "";
                //新闻图片
                int size = 0;
                // A null image list counts as zero images; getItemViewType sends null lists to
                // this single-image row as well.
                if (forumPlateEntity.getImgs() != null) {
                    size = forumPlateEntity.getImgs().size();
                }

                // Zero images give an empty URL, and any other count shows only the first image; a
                // URL that StringUtil.isEmpty rejects becomes an empty string, so Uri.parse below
                // never receives null.
                switch (size) {
                    case 0:
                        url="";
                        break;
                    default://以单张处理
                        url = forumPlateEntity.getImgs().get(0).getUrl();
                        if (StringUtil.isEmpty(url)) {
                            url = "";
                        }
                        break;
                }

                // attnum is compared as the string "1": exactly one attachment hides the count
                // label and shows the GIF badge only if GifUtil.isGif accepts the URL. Any other
                // value, including null or "01", shows the count and hides the badge.
                if ("1".equals(forumPlateEntity.getAttnum())) {
                    viewHolder.tv_image_num.setVisibility(View.GONE);
                    if (GifUtil.isGif(url)) {
                        viewHolder.icon_gif.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.icon_gif.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.icon_gif.setVisibility(View.GONE);
                    viewHolder.tv_image_num.setVisibility(View.VISIBLE);
                }
                // Here even a GIF URL is loaded with setImageURI, not loadGifImage; an empty URL
                // parses to an empty Uri.
                viewHolder.image.setImageURI(Uri.parse(url));
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPost(forumPlateEntity.getTid(), position);
                    }
                });
                setTitleText(forumPlateEntity, viewHolder.tv_title);
            } else if (holder instanceof PlateMoreImageViewHolder) {//三图
                final ResultForumPlateEntity.ForumPlateEntity forumPlateEntity = forumPlates.get(position);
                PlateMoreImageViewHolder viewHolder = (PlateMoreImageViewHolder) holder;
                //判断新闻是否已读
                boolean isRead = readTids.contains(forumPlateEntity.getTid());
                if (isRead) {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    viewHolder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.home_title_text_color));
                }
                viewHolder.tv_title.setText(forumPlateEntity.getSubject() + "");
                String author = forumPlateEntity.getAuthor();
                if (StringUtil.isEmpty(author)) {
                    viewHolder.tv_author.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_author.setVisibility(View.VISIBLE);
                    viewHolder.tv_author.setText(author);
                }

                viewHolder.tv_comments_num.setText(forumPlateEntity.getHits() + "");
                viewHolder.tv_post_time.setText(forumPlateEntity.getPostdate() + "");
                //广告标识显示
                if (forumPlateEntity.getShow_ad() == 1) {
                    viewHolder.icon_spread.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.icon_spread.setVisibility(View.GONE);
                }

                String url1 = "";
                String url2 = "";
                String url3 = "";
                //新闻图片
                int size = 0;
                // getItemViewType sends only lists of three or more images to this holder, so the
                // default case is the one normally taken. Slots past the list size are made
                // INVISIBLE, which unlike GONE keeps their space in the strip.
                if (forumPlateEntity.getImgs() != null && forumPlateEntity.getImgs().size() != 0) {

                    size = forumPlateEntity.getImgs().size();
                    switch (size) {
                        case 1:
                            viewHolder.rl_first.setVisibility(View.VISIBLE);
                            viewHolder.rl_second.setVisibility(View.INVISIBLE);
                            viewHolder.rl_third.setVisibility(View.INVISIBLE);
                            url1 = forumPlateEntity.getImgs().get(0).getUrl();
                            if (StringUtil.isEmpty(url1)) {
                                url1 = "";
                            }
                            break;
                        case 2:
                            viewHolder.rl_first.setVisibility(View.VISIBLE);
                            viewHolder.rl_second.setVisibility(View.VISIBLE);
                            viewHolder.rl_third.setVisibility(View.INVISIBLE);
                            url1 = forumPlateEntity.getImgs().get(0).getUrl();
                            url2 = forumPlateEntity.getImgs().get(1).getUrl();
                            if (StringUtil.isEmpty(url1)) {
                                url1 = "";
                            }
                            if (StringUtil.isEmpty(url2)) {
                                url2 = "";
                            }
                            break;
                        default:
                            viewHolder.rl_first.setVisibility(View.VISIBLE);
                            viewHolder.rl_second.setVisibility(View.VISIBLE);
                            viewHolder.rl_third.setVisibility(View.VISIBLE);
                            url1 = forumPlateEntity.getImgs().get(0).getUrl();
                            url2 = forumPlateEntity.getImgs().get(1).getUrl();
                            url3 = forumPlateEntity.getImgs().get(2).getUrl();
                            if (StringUtil.isEmpty(url1)) {
                                url1 = "";
                            }
                            if (StringUtil.isEmpty(url2)) {
                                url2 = "";
                            }
                            if (StringUtil.isEmpty(url3)) {
                                url3 = "";
                            }
                            break;
                    }

                    // The count label reads, for example, 7图 for attnum "7"; the parse below
                    // decides whether it is shown.
                    viewHolder.tv_image_num.setText(forumPlateEntity.getAttnum() + "图");

                    int attnum = 0;

                    // A non-numeric or null attnum throws NumberFormatException, which is printed
                    // and leaves attnum at 0, so the count label ends up hidden.
                    try {
                        attnum = Integer.valueOf(forumPlateEntity.getAttnum());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Above three attachments the count label shows and the third GIF badge hides;
                    // for example, attnum 7 shows 7图. At three or fewer the label hides and the
                    // third badge follows whether url3 is a GIF.
                    if (attnum > 3) {
                        viewHolder.tv_image_num.setVisibility(View.VISIBLE);
                        viewHolder.icon_gif_third.setVisibility(View.GONE);
                    } else {
                        viewHolder.tv_image_num.setVisibility(View.GONE);
                        if (GifUtil.isGif(url3)) {
                            viewHolder.icon_gif_third.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.icon_gif_third.setVisibility(View.GONE);
                        }
                    }


                    // GIF URLs go through loadGifImage so their animation does not autoplay; other
                    // URLs, including empty ones, load directly by URI.
                    if (GifUtil.isGif(url1)) {
                        loadGifImage(viewHolder.image_first, url1);
                    } else {
                        viewHolder.image_first.setImageURI(Uri.parse(url1));
                    }
                    if (GifUtil.isGif(url2)) {
                        loadGifImage(viewHolder.image_second, url2);
                    } else {
                        viewHolder.image_second.setImageURI(Uri.parse(url2));
                    }
                    if (GifUtil.isGif(url3)) {
                        loadGifImage(viewHolder.image_third, url3);
                    } else {
                        viewHolder.image_third.setImageURI(Uri.parse(url3));
                    }

                    // Only the first two badges are decided here, because the third was settled
                    // together with the count label above.
                    if (GifUtil.isGif(url1)) {
                        viewHolder.icon_gif_first.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.icon_gif_first.setVisibility(View.GONE);
                    }
                    if (GifUtil.isGif(url2)) {
                        viewHolder.icon_gif_second.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.icon_gif_second.setVisibility(View.GONE);
                    }
                } else {
                    // With no image list, the whole image strip is hidden.
                    viewHolder.ll_image.setVisibility(View.GONE);
                }
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPost(forumPlateEntity.getTid(), position);
                    }
                });
                setTitleText(forumPlateEntity, viewHolder.tv_title);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A row that could not be bound shows nothing and opens nothing.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds a Fresco controller for the URL with autoplay off, so the GIF is shown without
     * starting its animation. A null view is ignored, and a blank URL sets an empty Uri in place
     * of whatever the recycled view showed before.
     */
    private void loadGifImage(SimpleDraweeView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (StringUtil.isBlank(url)) {
            imageView.setImageURI(Uri.parse(""));
            return;
        }
        LogUtil.d("playGifImage", "url===>" + url);
        Uri uri = Uri.parse(url);
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(false)
                        .build();
        imageView.setController(controller);
    }

    /**
     * 防止多次点击
     */
    long lastClickTime;

    /**
     * One timestamp serves every row, so a tap on any row within 1000 ms of the last tap on any
     * row counts as a repeat. Because lastClickTime starts at 0, the first tap passes. The time is
     * stored even for a rejected tap, so steady tapping stays blocked: taps 800 ms and then 1700
     * ms after an accepted one are each within 1000 ms of the tap before and are both rejected.
     */
    public boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long clickTime = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (clickTime <= 1000L) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 打开新闻
     */
    private void openPost(int id, int position) {

        // Only a tap that is not a repeat opens the post; the tid is sent as a string extra named
        // tid.
        if (!isDoubleClick()) {
            Intent intent = new Intent(context, PostActivity.class);
            intent.putExtra("tid", id + "");
            // The tid is added without a duplicate check, so opening the same post twice stores it
            // twice; contains matches either way.
            readTids.add(id);
            // Rebinding this position reads readTids again, which turns the title grey.
            notifyItemChanged(position);// 改变标题颜色
            context.startActivity(intent);
        }
    }

    /**
     * One extra slot holds the footer, so an empty post list still gives a count of 1 with only
     * the footer.
     */
    @Override
    public int getItemCount() {
        return forumPlates.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, type 3.
        if (position + 1 == getItemCount()) {
            return 3;
        }
        // The type comes from the image count: an empty list gives 0, more than two images give 2,
        // and one or two images, a null list or a null entry give 1. For example, two images make
        // a single-image row that shows only the first.
        if (forumPlates.get(position) != null && forumPlates.get(position).getImgs() != null && forumPlates.get(position).getImgs().size() == 0) {
            return 0;
        } else if (forumPlates.get(position) != null && forumPlates.get(position).getImgs() != null && forumPlates.get(position).getImgs().size() > 2) {// 多图
            return 2;
        } else {
            return 1;//默认
        }

    }

    // 无图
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
         * The whole row view, which onBindViewHolder uses as the click target.
         */
        View rootView;

        /**
         * ButterKnife fills the annotated fields from itemView here and throws if the layout lacks
         * any bound id.
         */
        public PlateNoImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

    }

    //单图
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
        View rootView;

        public PlateOneImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    //三图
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

        View rootView;

        /**
         * rootView is stored before binding; the three GIF badges start hidden until
         * onBindViewHolder decides, for each image, whether to show them.
         */
        public PlateMoreImageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);

            icon_gif_first.setVisibility(View.GONE);
            icon_gif_second.setVisibility(View.GONE);
            icon_gif_third.setVisibility(View.GONE);
        }
    }


    // 设置参数
    public HomeForumHotAdapter(Context context, List<ResultForumPlateEntity.ForumPlateEntity> forumPlates, Handler handler, List<Integer> readTids) {
        // Keeps the caller's lists and Handler as given; readTids must be mutable because openPost
        // adds to it.
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
        this.readTids = readTids;
        this.forumPlates = forumPlates;

    }

    /**
     * Footer row with four state views, of which onBindViewHolder shows exactly one for each
     * footerState.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView retryView;
        TextView noMoreView;
        TextView loadMoreView;

        /**
         * Views are looked up with findViewById rather than ButterKnife, so a missing id gives
         * null here and fails later when onBindViewHolder touches it, leaving the footer hidden by
         * the catch.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
        }
    }

    /**
     * 设置标题
     */
    private void setTitleText(ResultForumPlateEntity.ForumPlateEntity entity, TextView textView) {
        // Each row's title ends up as this span text, which replaces the plain text set earlier in
        // the branch; a null subject becomes an empty string.
        SpannableStringBuilder ssb = new SpannableStringBuilder(entity.getSubject() == null ? "" : entity.getSubject());
        // Icons are added in a fixed order, the red packet for redpkg 1 before the sign for
        // special 4, each through SpanUtil with its own flag, so a post with both shows both.
        if (entity.getRedpkg() == 1) {//红包
            ssb = SpanUtil.addImageSpan(ssb, R.mipmap.icon_title_red_packet, true);
        }
        if (entity.getSpecial() == 4) {
            ssb = SpanUtil.addImageSpan(ssb, R.mipmap.icon_title_sign, false);
        }
        textView.setText(ssb);
    }

}
