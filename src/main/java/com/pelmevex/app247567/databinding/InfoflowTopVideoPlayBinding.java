/*
 * Binds the infoflow_top_video_play layout and exposes eleven views as final fields: a
 * LinearLayout root, two inner LinearLayouts, an ImageView, five TextViews, a
 * ContentPayVideoPlayView and a WebViewPlayView. The inflate overloads build the tree and pass it
 * to bind. bind resolves the ten children one at a time and builds the binding only when every
 * lookup succeeds. Otherwise it throws an exception that names the first id it could not find.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app247567.wedgit.playvideo.WebViewPlayView;

/**
 * A view binding for the infoflow_top_video_play layout.
 */
public final class InfoflowTopVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final ContentPayVideoPlayView playVideoView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView jianjianTitle;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final WebViewPlayView webPlayView;

  public InfoflowTopVideoPlayBinding(@NonNull LinearLayout root, @NonNull ImageView praiseIcon,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout praiseLayout,
      @NonNull ContentPayVideoPlayView playVideoView, @NonNull TextView commentCount,
      @NonNull TextView jianjianTitle, @NonNull TextView praiseCount, @NonNull TextView title,
      @NonNull TextView viewCount, @NonNull WebViewPlayView webPlayView) {
    this.root = root;
    this.praiseIcon = praiseIcon;
    this.commentLayout = commentLayout;
    this.praiseLayout = praiseLayout;
    this.playVideoView = playVideoView;
    this.commentCount = commentCount;
    this.jianjianTitle = jianjianTitle;
    this.praiseCount = praiseCount;
    this.title = title;
    this.viewCount = viewCount;
    this.webPlayView = webPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.infoflow_top_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one. For example, if
      // ll_praise and tv_title are both missing, the break happens at ll_praise, so the message
      // names only that id.
      id = R.id.iv_praise;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the assignment. If the view with
      // this id is not a ContentPayVideoPlayView, a ClassCastException is thrown here rather than
      // a missing-id error.
      id = R.id.play_video;
      ContentPayVideoPlayView playVideoView = ViewBindings.findChildViewById(rootView, id);
      if (playVideoView == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_jianjian_title;
      TextView jianjianTitle = ViewBindings.findChildViewById(rootView, id);
      if (jianjianTitle == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // web_play_view is the last lookup. Reaching the constructor therefore means all ten
      // children were found.
      id = R.id.web_play_view;
      WebViewPlayView webPlayView = ViewBindings.findChildViewById(rootView, id);
      if (webPlayView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new InfoflowTopVideoPlayBinding((LinearLayout) rootView, praiseIcon, commentLayout,
          praiseLayout, playVideoView, commentCount, jianjianTitle, praiseCount, title, viewCount,
          webPlayView);
    }
    // getResourceName maps the id of the failed lookup to a name such as one ending in
    // id/tv_view_count, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
