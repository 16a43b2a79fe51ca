/*
 * Assigns PaiFragment's view fields from its inflated layout and clears them again. The
 * constructor looks up each id in source, checks the view's type and stores it on target; it sets
 * no listeners. unbind nulls every field the constructor assigned and may run only once, since a
 * second call throws IllegalStateException. The constructor is marked to run on the UI thread.
 */
package com.pelmevex.app247567.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import com.pelmevex.app247567.wedgit.CyclePaiViewPager;
import com.pelmevex.app247567.wedgit.DoubleTapTextView;
import com.pelmevex.app247567.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app247567.wedgit.PaiViewPager;

import ru.noties.scrollable.ScrollableLayout;

/**
 * Butter Knife binding of PaiFragment's @BindView fields (fragment_pai).
 */
public class PaiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is the only state here and is what detects a
   * repeated unbind.
   */
  public PaiFragment target;

  @UiThread
  public PaiFragment_ViewBinding(PaiFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the field in the message, so
    // each layout element must match its field's type.
    target.cycleViewPager = Utils.findRequiredViewAsType(source, R.id.cycleviewpager, "field 'cycleViewPager'", CyclePaiViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.llBlock = Utils.findRequiredViewAsType(source, R.id.layout_active, "field 'llBlock'", LinearLayout.class);
    target.rlBlockTopic = Utils.findRequiredViewAsType(source, R.id.rl_block_topic, "field 'rlBlockTopic'", RelativeLayout.class);
    target.rlBlockNearby = Utils.findRequiredViewAsType(source, R.id.rl_block_nearby, "field 'rlBlockNearby'", RelativeLayout.class);
    target.rlBlockTalent = Utils.findRequiredViewAsType(source, R.id.rl_block_talent, "field 'rlBlockTalent'", RelativeLayout.class);
    target.rl_block_meet = Utils.findRequiredViewAsType(source, R.id.rl_block_meet, "field 'rl_block_meet'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", PaiViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.rlBlockFriend = Utils.findRequiredViewAsType(source, R.id.rl_block_friend, "field 'rlBlockFriend'", RelativeLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_Ad, "field 'rlAd'", RelativeLayout.class);
    // dividerBlock, dividerTab and tabHold are typed as plain View, so any view class under those
    // ids is accepted.
    target.dividerBlock = Utils.findRequiredViewAsType(source, R.id.divider_block, "field 'dividerBlock'", View.class);
    target.dividerTab = Utils.findRequiredViewAsType(source, R.id.divider_tab, "field 'dividerTab'", View.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload_progress, "field 'rlUpload'", RelativeLayout.class);
    target.tvUploadSize = Utils.findRequiredViewAsType(source, R.id.tv_upload_size, "field 'tvUploadSize'", TextView.class);
    // Several fields differ from their ids: sdv_icon_pai comes from sdv_icon, paifragment_tool_bar
    // from tool_bar, slRoot from scrollablelayout, and llBlock from layout_active. Search by id to
    // find them.
    target.sdv_icon_pai = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdv_icon_pai'", SimpleDraweeView.class);
    target.imv_pai = Utils.findRequiredViewAsType(source, R.id.imv_pai, "field 'imv_pai'", SimpleDraweeView.class);
    target.paifragment_tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'paifragment_tool_bar'", Toolbar.class);
    // slRoot is the ScrollableLayout from ru.noties.scrollable, not the one ForumFragment uses, so
    // the layout's element must be that class.
    target.slRoot = Utils.findRequiredViewAsType(source, R.id.scrollablelayout, "field 'slRoot'", ScrollableLayout.class);
    // The check is against the plain SwipeRefreshLayout type, so a subclass in the layout also
    // passes.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'llHeaderContainer'", LinearLayout.class);
    target.tvPai = Utils.findRequiredViewAsType(source, R.id.tv_pai, "field 'tvPai'", DoubleTapTextView.class);
    // llRecommendTopic, rlRecommendTopicTop, rvTopic and dividerRecommend come from tuijian ids;
    // llRecommendHot and rvHot come from rexiao ids.
    target.llRecommendTopic = Utils.findRequiredViewAsType(source, R.id.layout_tuijian, "field 'llRecommendTopic'", LinearLayout.class);
    target.llRecommendHot = Utils.findRequiredViewAsType(source, R.id.layout_rexiao, "field 'llRecommendHot'", LinearLayout.class);
    target.rlRecommendTopicTop = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rlRecommendTopicTop'", RelativeLayout.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTopic'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_rexiao, "field 'rvHot'", RecyclerView.class);
    target.rlDayHotTop = Utils.findRequiredViewAsType(source, R.id.block_hot, "field 'rlDayHotTop'", RelativeLayout.class);
    target.dividerRecommend = Utils.findRequiredViewAsType(source, R.id.divider_tuijian, "field 'dividerRecommend'", View.class);
    target.tabHold = Utils.findRequiredViewAsType(source, R.id.tab_hold, "field 'tabHold'", View.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'llHeader'", LinearLayout.class);
    // imvRedPoint comes from the id imv_new.
    target.imvRedPoint = Utils.findRequiredViewAsType(source, R.id.imv_new, "field 'imvRedPoint'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes the check above reject any later call.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment keeps
    // no views after unbinding. A field added there needs a matching line here.
    target.cycleViewPager = null;
    target.indicator = null;
    target.llBlock = null;
    target.rlBlockTopic = null;
    target.rlBlockNearby = null;
    target.rlBlockTalent = null;
    target.rl_block_meet = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.rlBlockFriend = null;
    target.rlAd = null;
    target.dividerBlock = null;
    target.dividerTab = null;
    target.rlUpload = null;
    target.tvUploadSize = null;
    target.sdv_icon_pai = null;
    target.imv_pai = null;
    target.paifragment_tool_bar = null;
    target.slRoot = null;
    target.swipeRefreshLayout = null;
    target.llHeaderContainer = null;
    target.tvPai = null;
    target.llRecommendTopic = null;
    target.llRecommendHot = null;
    target.rlRecommendTopicTop = null;
    target.rvTopic = null;
    target.rvHot = null;
    target.rlDayHotTop = null;
    target.dividerRecommend = null;
    target.tabHold = null;
    target.llHeader = null;
    target.imvRedPoint = null;
  }
}
