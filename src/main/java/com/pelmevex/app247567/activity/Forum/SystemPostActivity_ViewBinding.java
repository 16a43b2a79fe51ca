/*
 * Looks up the post detail screen's views by id and stores them in SystemPostActivity's fields; no
 * click handling is set up here. unbind clears the same fields. Several fields are bound to ids
 * whose names differ from the field name (for example, linBottom comes from
 * lin_poi_detail_bottom), so a renamed layout id must also be changed in the constructor, not only
 * in the field. Every lookup is required: a missing id, or a view of a class that cannot be cast
 * to the declared type, makes construction throw.
 */
package com.pelmevex.app247567.activity.Forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app247567.R;

/**
 * Binds the @BindView fields of SystemPostActivity (layout activity_systempost) and clears them
 * on unbind.
 */
public class SystemPostActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private SystemPostActivity target;

  /**
   * Binds against the whole activity window; the content view must already be set, or the required
   * lookups fail.
   */
  @UiThread
  public SystemPostActivity_ViewBinding(SystemPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so a view outside it cannot be found.
   */
  @UiThread
  public SystemPostActivity_ViewBinding(SystemPostActivity target, View source) {
    this.target = target;

    // Each lookup casts to the class given, so the layout's view must be that widget type or a
    // subclass of it.
    target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", com.pelmevex.app247567.wedgit.previewredpacket.CircleTaskProgress.class);
    // Bound as a plain View, so the activity can use only View methods on cover without a cast.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", android.view.View.class);
    target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", android.widget.FrameLayout.class);
    // The id frame_full_video_content feeds frameFullVideoContent, while the next line binds
    // frame_full_video to a separate field.
    target.frameFullVideoContent = Utils.findRequiredViewAsType(source, R.id.frame_full_video_content, "field 'frameFullVideoContent'", android.widget.FrameLayout.class);
    target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", android.widget.FrameLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", android.widget.RelativeLayout.class);
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", android.widget.ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", android.widget.ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", android.widget.ImageView.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", android.widget.ImageView.class);
    target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", android.widget.ImageView.class);
    target.imvVideoBack = Utils.findRequiredViewAsType(source, R.id.imv_video_back, "field 'imvVideoBack'", android.widget.ImageView.class);
    // linBottom is read from lin_poi_detail_bottom, a different name from the field.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", android.widget.LinearLayout.class);
    // llWriteComment here and tvWriteComment further down come from the ll_say_post and
    // tv_say_post ids.
    target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", com.qianfanyun.qfui.rlayout.RLinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", android.widget.LinearLayout.class);
    target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", android.widget.LinearLayout.class);
    target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", android.widget.ImageView.class);
    // pbPoster is a RelativeLayout taken from fl_poster_loading, not a progress bar.
    target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", android.widget.RelativeLayout.class);
    target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", com.pelmevex.app247567.wedgit.PostBottomRedPacket.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", android.widget.RelativeLayout.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", android.widget.RelativeLayout.class);
    target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", android.widget.TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", android.widget.TextView.class);
    // praise_tip and share_tip use the same PostAwardTip class under separate ids.
    target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", com.pelmevex.app247567.wedgit.PostAwardTip.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", android.widget.ProgressBar.class);
    // rel_root is typed as LinearLayout, so the layout must place a LinearLayout at this id.
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", android.widget.LinearLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", android.widget.RelativeLayout.class);
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", android.widget.RelativeLayout.class);
    target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", com.pelmevex.app247567.wedgit.PostAwardTip.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
    // The field toolbar reads the id tool_bar, not toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", android.widget.TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", android.widget.TextView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", android.widget.TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemPostActivity target = this.target;
    // A second unbind throws here rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further call hits the guard above.
    this.target = null;

    // Only field references are dropped; nothing was registered on these views, so there are no
    // listeners to remove.
    target.circle_task_progress = null;
    target.cover = null;
    target.fl_all = null;
    target.frameFullVideoContent = null;
    target.frame_full_video = null;
    target.icon_share = null;
    target.imvCollect = null;
    target.imvComment = null;
    target.imvLike = null;
    target.imvRedPacket = null;
    target.imvShareNew = null;
    target.imvVideoBack = null;
    target.linBottom = null;
    target.llWriteComment = null;
    target.ll_bottom = null;
    target.ll_novideo = null;
    target.pai_image_share = null;
    target.pbPoster = null;
    target.postBottomRedPacket = null;
    target.post_comment = null;
    target.post_share = null;
    target.post_share_num = null;
    target.post_zan_num = null;
    target.praise_tip = null;
    target.progressbar = null;
    target.rel_root = null;
    target.rlCollect = null;
    target.rl_forum_detail_like = null;
    target.share_tip = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tvPage = null;
    target.tvWriteComment = null;
    target.tv_reply_num = null;
  }
}
