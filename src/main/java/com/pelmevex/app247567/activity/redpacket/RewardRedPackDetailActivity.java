/*
 * Shows the detail page of a received red packet described by an EnvelopeDetail passed in the
 * intent. navToActivity stores a static callback and starts the page. init binds the views and
 * picks one of three layouts from the story items and custom cover. It fills the brand, story and
 * award texts and images, then chooses between an expired, an empty-award and a claimable state.
 * MoveGroupView drives expanding and collapsing of the body, and its listener cross-fades the
 * background against the banner. Clicks route to login or wallet, coupon detail, the red packet
 * list or a link, and onDestroy fires the stored callback with an empty string.
 */
package com.pelmevex.app247567.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.RedPacketListActivity;
import com.pelmevex.app247567.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app247567.activity.coupon.CouponDesActivity;
import com.pelmevex.app247567.util.LinkRouter;
import com.pelmevex.app247567.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

import account.LoginManager;

import com.bumptech.glide.request.target.SimpleTarget;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.transition.Transition;

import me.jessyan.autosize.internal.CustomAdapt;

import callback.DataCallback;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener , CustomAdapt {
    public LinearLayout goToAccountLayout,bottomBodyLayout,redCouponLayout;
    public RelativeLayout topBodyLayout,historyLayout,topLayout,bodyLayout,brandNameLayout;
    public ImageView shareImage,backImage,loggerImage,blueImage,brandNameImage;
    public int screenWidth = 0;
    public TextView storyTitleText,awardNameMiddleText;
    public TextView brandDescText,storyDescText,redCouponPriceText;
    public TextView brandNameText,packetNameText,awardDescText,redCouponNameText,redCouponDescText;
    public TextView otherAwardText,replyAwardText,expireText,moneyText;
    public NormalIndicator indicator;
    public BannerViewPager bannerPager;
    public EnvelopeDetail envelopeDetail;
    public MoveGroupView moveGroupView;
    public AlignedImageView backgroundImage;

    /**
     * Static, so it is shared by every instance: navToActivity sets it before starting the page
     * and onDestroy invokes and clears it. A second navToActivity call before the first page is
     * destroyed replaces the first caller's callback.
     */
    public static DataCallback<String> dataListener;


    /**
     * The callback goes into the static field, not the intent; only the EnvelopeDetail travels as
     * extra "data", which init reads back with getSerializableExtra.
     */
    public static void navToActivity(Context context, EnvelopeDetail envelopeDetail, DataCallback<String> dataListener) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        RewardRedPackDetailActivity.dataListener = dataListener;
        context.startActivity(intent);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (this.mLoadingView != null) {
            this.mLoadingView.showLoading();
        }
        // All heights and margins below are fractions of this width. For example, a 1080 px screen
        // gives a 810 px top body in the story layout (0.75) and 486 px in the other two (0.45).
        screenWidth = DensityUtil.getScreenWidth(AppActivityManager.getTopActivity());
        topLayout = findViewById(R.id.rl_top);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        shareImage = findViewById(R.id.iv_share);
        brandNameImage = findViewById(R.id.iv_brand_name);
        storyTitleText = findViewById(R.id.tv_story_title);
        bodyLayout = findViewById(R.id.ll_body);
        bottomBodyLayout = findViewById(R.id.ll_bottom_body);
        backImage = findViewById(R.id.iv_back);
        backgroundImage = findViewById(R.id.iv_pic_bg);
        loggerImage = findViewById(R.id.iv_logger);
        blueImage = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBodyLayout = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDescText = findViewById(R.id.tv_brand_desc);
        storyDescText = findViewById(R.id.tv_story_desc);
        awardDescText = findViewById(R.id.tv_award_desc);
        brandNameText = findViewById(R.id.tv_brand_name);
        packetNameText = findViewById(R.id.tv_packet_name);
        awardNameMiddleText = findViewById(R.id.tv_award_name_middle);
        otherAwardText = findViewById(R.id.tv_other_jiangli);
        replyAwardText = findViewById(R.id.tv_reply_jiangli);
        expireText = findViewById(R.id.tv_expire);
        goToAccountLayout = findViewById(R.id.tv_go_to_account);
        moneyText = findViewById(R.id.tv_money);
        bannerPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // init dereferences envelopeDetail with no null check, so the page must be started with
        // the "data" extra, as navToActivity does.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = findViewById(R.id.ll_red_coupon);
        redCouponPriceText = findViewById(R.id.tv_price_red_coupon);
        redCouponNameText = findViewById(R.id.tv_name_red_coupon);
        redCouponDescText = findViewById(R.id.tv_des_red_coupon);
        awardNameMiddleText.getPaint().setFakeBoldText(true);
        backgroundImage.setAlpha(1.0f);
        // With a non-empty story list the page uses the banner layout with expand mode 2. It
        // starts in the opened state: brand row hidden, bottom body at half alpha, banner loop
        // stopped, background fully transparent, which matches what the listener's open() sets
        // later.
        if(envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0){
            moveGroupView.initExpandHeight(bodyLayout, 2, 0);// 初始化展开的高度
            RelativeLayout.LayoutParams bodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            bodyLayoutParams.height = (int) (screenWidth * 0.75);
            topBodyLayout.setLayoutParams(bodyLayoutParams);
            brandNameImage.setVisibility(View.VISIBLE);
            // adjustBannerLayout reads the story list and, for story type 1, its first element, so
            // it is only called here where the list is known to be non-empty.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerPager.stopLoop();
            backgroundImage.setAlpha(0.0f);
            // While the body is expanded the dimmed bottom area acts as a tap target that
            // collapses it again.
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(moveGroupView.isOpened()){
                        moveGroupView.closeView();
                    }
                }
            });
        }else{
            brandNameImage.setVisibility(View.GONE);
            // Without story items, a custom_cover of 0 hides the brand row and passes an offset of
            // minus 30% of the screen width (1080 px gives -324). Any other value uses mode 1 with
            // no offset; both set a top body of 0.45 of the width.
            if(envelopeDetail.getCustom_cover() == 0){
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.initExpandHeight(bodyLayout, 0, -(int) (DensityUtil.getScreenWidth(AppActivityManager.getTopActivity()) * 0.3));// 初始化展开的高度
                RelativeLayout.LayoutParams bodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                bodyLayoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(bodyLayoutParams);
            }else{
                moveGroupView.initExpandHeight(bodyLayout, 1, 0);// 初始化展开的高度
                RelativeLayout.LayoutParams bodyLayoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                bodyLayoutParams.height = (int) (screenWidth * 0.45);
                topBodyLayout.setLayoutParams(bodyLayoutParams);
            }
        }

        if(StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescText.setVisibility(View.GONE);
        }else{
            awardDescText.setVisibility(View.VISIBLE);
            awardDescText.setText(envelopeDetail.getAward_desc());
        }

        // True when there is no award coupon or its store icon is empty. The logo view is hidden
        // only if the brand logo is empty as well; otherwise the coupon's store icon is preferred
        // over the brand logo.
        boolean isVisibleAvatar = (envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon()));
        if(StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && isVisibleAvatar){
            loggerImage.setVisibility(View.GONE);
        }else{
            loggerImage.setVisibility(View.VISIBLE);
            if(envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())){
                // Both branches load with a 3 dp rounded-corner transformation, so the logo looks
                // the same whichever source is used.
                Glide.with(mContext).load(""+envelopeDetail.getBrand_logo()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3),0))).into(loggerImage);
            }else{
                Glide.with(mContext).load(""+envelopeDetail.getAward_coupon().getStore_icon()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3),0))).into(loggerImage);
            }
        }
        if(StringUtils.isEmpty(envelopeDetail.getStory_desc())){
            // INVISIBLE rather than GONE keeps the description's space in the layout when there is
            // no text.
            storyDescText.setVisibility(View.INVISIBLE);
        }else{
            storyDescText.setVisibility(View.VISIBLE);
            storyDescText.setText(envelopeDetail.getStory_desc());
        }
        if(StringUtils.isEmpty(envelopeDetail.getBrand_name())){
            // With no brand name the app's own name is shown.
            brandNameText.setText(getResources().getString(R.string.app_name));
        }else{
            brandNameText.setText(envelopeDetail.getBrand_name());
        }
        if(StringUtils.isEmpty(envelopeDetail.getStory_title())){
            storyTitleText.setVisibility(View.GONE);
        }else{
            storyTitleText.setVisibility(View.VISIBLE);
            storyTitleText.setText(envelopeDetail.getStory_title());
        }
        // With a coupon, brandDescText shows the coupon remark and packetNameText the coupon name.
        // Without one, brandDescText gets the packet name and packetNameText the brand
        // description.
        if(envelopeDetail.getAward_coupon() != null){
            brandDescText.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameText.setText(envelopeDetail.getAward_coupon().getName());
        }else{
            brandDescText.setText(envelopeDetail.getPacketName());
            packetNameText.setText(envelopeDetail.getBrand_desc());
        }
        packetNameText.getPaint().setFakeBoldText(true);

        // States are checked in order: status 7 wins even when an empty-award notice is also set,
        // and the claimable branch runs only when neither applies.
        if (envelopeDetail.getStatus() == 7) {//过期状态
            moneyText.setVisibility(View.GONE);// 奖励的具体数字
            otherAwardText.setVisibility(View.GONE);// 奖励的描述信息
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);// 领取按钮

            expireText.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what lets the ClickableSpan inside this text receive taps;
            // without it the record link would not respond.
            expireText.setMovementMethod(LinkMovementMethod.getInstance());
            expireText.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在“")
                    .append("红包记录")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Opens the red packet list with type 0, the same target the claim
                            // button uses when there is no coupon.
                            Intent intent = new Intent(contextOf(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                            intent.putExtra("type",0);
                            AppActivityManager.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。")
                    .create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {//奖励为空状态
            // Unlike the expired state, this one also hides the middle award name; the notice text
            // replaces all award details.
            moneyText.setVisibility(View.GONE);
            awardNameMiddleText.setVisibility(View.GONE);
            otherAwardText.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);

            expireText.setVisibility(View.VISIBLE);
            expireText.setText(envelopeDetail.getAward_empty_notice());
        } else {
            // 到达这里可以领取
            expireText.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.VISIBLE);

            // In the coupon case the money and sub-name views are hidden and awardDescText is
            // reused for the coupon's expiry text. This overwrites the award_desc text set earlier
            // and forces it visible.
            if(envelopeDetail.getAward_coupon() != null){
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyText.setVisibility(View.GONE);
                otherAwardText.setVisibility(View.GONE);
                // 设置红券的价格、名称、描述
                redCouponPriceText.setText(envelopeDetail.getAward_coupon().getCash());
                String couponName="";
                // Coupon types 1 to 4 map to fixed labels; any other type leaves the label as an
                // empty string.
                switch (envelopeDetail.getAward_coupon().getType()){
                    case 1:
                        couponName="实物核销券";
                        break;
                    case 2:
                        couponName="现金核销券";
                        break;
                    case 3:
                        couponName="福利券";
                        break;
                    case 4:
                        couponName="商城券";
                        break;
                    default:
                        break;
                }
                redCouponNameText.setText(couponName);
                redCouponDescText.setText(envelopeDetail.getAward_coupon().getRemark());

                // 底部有效时间
                awardDescText.setVisibility(View.VISIBLE);
                awardDescText.setText(envelopeDetail.getAward_coupon().getExpire_text());
            }else{
                redCouponLayout.setVisibility(View.GONE);
                // 设置奖金
                if(StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    moneyText.setVisibility(View.GONE);
                }else {
                    moneyText.setVisibility(View.VISIBLE);
                    moneyText.setText(new SpanUtils()
                            .append(envelopeDetail.getAward_name()).setBold()
                            .append(envelopeDetail.getAward_name_unit()).setFontSize(13,true)
                            .create());
                }

                if(StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherAwardText.setVisibility(View.GONE);
                }else {
                    otherAwardText.setVisibility(View.VISIBLE);
                    otherAwardText.setText(envelopeDetail.getAward_sub_name());
                }

                if(StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddleText.setVisibility(View.GONE);
                }else {
                    awardNameMiddleText.setVisibility(View.VISIBLE);
                    awardNameMiddleText.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }
        // The foot text and the history row are independent of the award state and apply to all
        // three states.
        if(!StringUtils.isEmpty(envelopeDetail.getFoot())){
            replyAwardText.setVisibility(View.VISIBLE);
            replyAwardText.setText(envelopeDetail.getFoot());
        }else{
            replyAwardText.setVisibility(View.GONE);
        }

        // The history row only appears when a link exists, and its click passes that link to
        // LinkRouter.
        if(!StringUtils.isEmpty(envelopeDetail.getLink())){
            historyLayout.setVisibility(View.VISIBLE);
        }else{
            historyLayout.setVisibility(View.GONE);
        }

        // onProgress receives an alpha that raises the background and brand row while fading the
        // banner and indicator by the complement. For example, 0.3 gives a background of 0.3 and a
        // banner of 0.7. close() and open() toggle the brand row, bottom-body alpha and banner
        // looping as a pair.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onRestore() {
                bottomBodyLayout.setAlpha(1.0f);
            }

            @Override
            public void onProgress(float alpha) {
                backgroundImage.setAlpha(alpha);
                bannerPager.setAlpha(1.0f - alpha);
                indicator.setAlpha(1.0f - alpha);
                brandNameLayout.setAlpha(alpha);
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1.0f);
                bannerPager.startLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerPager.stopLoop();
            }
        });


        // The cover is loaded as a raw bitmap so that MATRIX scaling and bottom alignment can be
        // applied once it arrives. The image is pinned to its bottom edge instead of being scaled
        // by a standard scale type.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                backgroundImage.setImageBitmap(resource);
                backgroundImage.setScaleType(ImageView.ScaleType.MATRIX);
                backgroundImage.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        shareImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);

        // getData does no loading of its own; it only dismisses the loading view shown at the
        // start of init.
        getData();
    }

    private void getData() {
        this.mLoadingView.dismissLoadingView();
    }

    /**
     * Story type 2 makes the banner fill its parent with no top margin. Story type 1 places it at
     * 0.19 of the width from the top with a height of 0.346 of the width; on a 1080 px screen that
     * is 205 px and 373 px. Both set the indicator's bottom margin to 0.177 of the width (191 px).
     * Other story types keep the XML layout.
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) bannerPager.getLayoutParams();
        if(envelopeDetail.getStory_type() == 2){
            bannerLayoutParams.topMargin = 0;
            // The type 2 banner fills its parent from the top.
            bannerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bannerPager.setLayoutParams(bannerLayoutParams);
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorLayoutParams);
            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            // The story text sits higher when a link exists, because the history row is then shown
            // below it: 0.1 of the width (108 px at 1080) versus 0.056 (60 px).
            if(StringUtils.isEmpty(envelopeDetail.getLink())){
                storyDescParams.bottomMargin = (int) (screenWidth * 0.056f);
            }else{
                storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDescText.setLayoutParams(storyDescParams);
        }
        if(envelopeDetail.getStory_type() == 1){//磨砂背景样式
            RelativeLayout.LayoutParams indicatorLayoutParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorLayoutParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorLayoutParams);
            bannerLayoutParams.topMargin = (int) (screenWidth * 0.19f);
            bannerLayoutParams.height = (int) (screenWidth * 0.346f);
            bannerPager.setLayoutParams(bannerLayoutParams);
            // The first story image is blurred with radius 25 and sampling 8 into blueImage to
            // form the frosted backdrop behind the smaller banner.
            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(25,8))).into(blueImage);
            RelativeLayout.LayoutParams storyDescParams = (RelativeLayout.LayoutParams) storyDescText.getLayoutParams();
            storyDescParams.bottomMargin = (int) (screenWidth * 0.1f);
            storyDescText.setLayoutParams(storyDescParams);
        }
        // The offscreen limit equals the item count, so every page stays created while swiping.
        bannerPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Pages are bound through bindHistoryItem, and the banner is tied to this activity's
        // lifecycle through the cast of mContext to BaseActivity.
        bannerPager.setData(((BaseActivity)mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (itemView, image, position) ->
            bindHistoryItem(itemView,image,position))
                .setIndicator(indicator);
        // A single story item needs no page indicator, so it is shown only for two or more.
        if(envelopeDetail.getStory_items().size() > 1){
            indicator.setVisibility(View.VISIBLE);
        }else{
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * The image URL is taken from envelopeDetail's story list by position instead of from myImage,
     * so the position must index that same list.
     */
    public final void bindHistoryItem(View itemView, EnvelopeDetail.MyImage myImage, int position) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url).into(imageView);
    }

    /**
     * Lets the anonymous ClickableSpan reach the activity's mContext.
     */
    public static Context contextOf(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * For AutoSize, returning false makes this page adapt by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * A size of 0 leaves the design size to AutoSize's global setting.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * The share icon opens login when the user is logged out and the wallet detail otherwise. The
     * claim button opens the coupon detail by user coupon id when a coupon exists, else the red
     * packet list. The brand row expands the body, and the history row opens the story link.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_share:
                if (!LoginManager.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_go_to_account:
                if(envelopeDetail.getAward_coupon() != null){
                    intent = new Intent(mContext, CouponDesActivity.class);//优惠券详情
                    intent.putExtra("coupon_id",envelopeDetail.getAward_coupon().getUser_coupon_id());
                    AppActivityManager.getTopActivity().startActivity(intent);
                }else{
                    intent = new Intent(mContext, RedPacketListActivity.class);//红包记录
                    intent.putExtra("type",0);
                    AppActivityManager.getTopActivity().startActivity(intent);
                }
                break;
            case R.id.rl_brand_name:
                moveGroupView.openView();
                break;
            case R.id.rl_history:
                LinkRouter.openLink(mContext, envelopeDetail.getLink(), true);
                break;
        }
    }

    /**
     * The callback fires with an empty string and the static field is nulled, so each
     * navToActivity callback fires at most once and the destroyed page's caller is not kept
     * referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dataListener != null){
            dataListener.getData("");
            dataListener = null;
        }
    }
}
