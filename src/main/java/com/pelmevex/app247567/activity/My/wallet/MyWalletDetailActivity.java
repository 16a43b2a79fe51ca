/*
 * Shows the logged-in user's wallet: balance, gold, reward coin, an optional rebate section and a
 * tips banner, all filled from one wallet-detail API call. init finds and wires the views, sends a
 * logged-out user to LoginActivity, then requests base settings. Only the settings callback starts
 * the first getData. Its success branch fills the views, toggles visibility and stores URLs in
 * fields that onClick later opens. Swipe, onResume while loading, activity results and payment
 * events on the app bus all trigger reloads. The bus registration in init is undone in onDestroy.
 */
package com.pelmevex.app247567.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.My.BindPhoneActivity;
import com.pelmevex.app247567.activity.My.RedPacketListActivity;
import com.pelmevex.app247567.activity.VerifySetPayPwdActivity;
import com.pelmevex.app247567.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app247567.util.AgreementLinks;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.UserCheckUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import account.LoginManager;

import api.PermissionUtil;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiClient;

import config.AppConfig;

import setting.BaseSettingCallback;

import event.PayResultRefreshEvent;

/**
 * Serves as click listener for every wired view, dispatching by view id in onClick, and as the
 * base-settings callback that gates the first data load.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingCallback {

	public static final String TAG = "MyWalletDetailActivity";

	public Toolbar toolBar;

	public SwipeRefreshLayout swipeRefreshLayout;
	public Button withdrawalButton;
	public Button rechargeButton;
	public Button purchaseButton;
	public LinearLayout goldCenterLayout;
	public LinearLayout goldMallLayout;

	public LinearLayout tipsLayout;
	public RelativeLayout walletLayout;
	public RelativeLayout balanceLayout;
	public RelativeLayout goldLayout;
	public TextView goldTitleText;
	public TextView goldTitleText1;
	public TextView balanceText;
	public TextView goldText;
	public TextView balanceText1;
	public TextView goldText1;

	public TextView consumptionDetailText;
	public TextView rewardDetailText;
	public TextView assetDetailText;
	public TextView goldCenterText;
	public TextView goldMallText;
	public TextView tipsText;
	public BaseSettingDataEntity baseSettingData;


	public String withdrawalNumber;// 余额
	/**
	 * Record URL from the last successful load; until then it is null, and openLink shows a toast
	 * instead of opening anything.
	 */
	public String consumptionDetailUrl;
	public String transferUrl;

	/**
	 * Set only when the activity was started by an ACTION_VIEW intent as the root of its task;
	 * onBackPressed then calls finishAndGoToMain instead of plain finish.
	 */
	public boolean fromViewIntent = false;
	public LinearLayout bottomLayout;

	public TextView titleView;

	public int tipsType; // 1等于绑定手机号

	public RelativeLayout rewardGoldLayout;
	public TextView rewardGoldText;
	public Button withdrawButton;
	public ImageView rewardQuestionIcon;
	/**
	 * Text for the reward question dialog; onClick skips the dialog while this is null or empty.
	 */
	public String rewardTip;
	public String goldCenterUrl;
	public String goldMallUrl;
	/**
	 * Built on the first showTips call and reused on every later call.
	 */
	public ForegroundColorSpan highlightSpan;
	/**
	 * Last wallet payload; the asset-detail entry falls back to the configured gold name while
	 * this is still null.
	 */
	public MyWalletDetailEntity.MyWalletDetailData walletDetail;
	public ConstraintLayout rebateLayout;
	public TextView rebateText;
	public TextView rebateDescText;
	public String rebateUrl;
	public ConstraintLayout redPacketRecordLayout;

	@Override
	public void init(Bundle savedInstanceState) {
		// Views must be found before initView and bindClickListeners touch them, so this order is
		// required.
		setContentView(R.layout.activity_my_wallet_detail);
		setSlideBack();
		// Paired with unregister in onDestroy; without it neither onEvent handler would receive
		// payment events.
		MyApplication.getBus().register(this);
		findViews();
		toolBar.setContentInsetsAbsolute(0, 0);

		initView();
		bindClickListeners();

		if (mLoadingView != null) {
			mLoadingView.showLoading(false);
		}
		// When a loading view exists and nobody is logged in, the activity hands off to login and
		// returns early, so no settings request is made.
		if (mLoadingView != null && !LoginManager.getInstance().isLogin()) {
			Intent loginIntent = new Intent(mContext, LoginActivity.class);
			startActivity(loginIntent);
			finish();
			return;
		}

		if (getIntent() != null) {
			if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
				fromViewIntent = isTaskRoot();
			}
		}
		// Data is not loaded here; onBaseSettingReceived calls getData once the settings arrive.
		AppConfig.getInstance().requestBaseSetting(this);
	}

	@Override
	public void setAppTheme() {

	}

	/**
	 * balanceText, goldText and rewardGoldText are not wired here; getData attaches their
	 * listeners after a successful load, when walletDetail is set.
	 */
	private void bindClickListeners() {
		withdrawalButton.setOnClickListener(this);
		rechargeButton.setOnClickListener(this);
		purchaseButton.setOnClickListener(this);
		goldCenterLayout.setOnClickListener(this);
		goldMallLayout.setOnClickListener(this);
		assetDetailText.setOnClickListener(this);
		consumptionDetailText.setOnClickListener(this);
		rewardDetailText.setOnClickListener(this);
		redPacketRecordLayout.setOnClickListener(this);
		withdrawButton.setOnClickListener(this);
		rewardQuestionIcon.setOnClickListener(this);
		rebateLayout.setOnClickListener(this);
	}

	private void findViews() {
		toolBar = findViewById(R.id.tool_bar);
		swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
		withdrawalButton = findViewById(R.id.btn_withdrawal);
		rechargeButton = findViewById(R.id.btn_recharge);
		purchaseButton = findViewById(R.id.btn_purchase);
		goldCenterLayout = findViewById(R.id.ll_gold_center);
		goldMallLayout = findViewById(R.id.ll_gold_mall);
		tipsLayout = findViewById(R.id.ll_tips);
		balanceLayout = findViewById(R.id.rl_balance);
		goldLayout = findViewById(R.id.rl_gold);
		walletLayout = findViewById(R.id.rl_wallet);
		consumptionDetailText = findViewById(R.id.tv_consumption_detail);
		rewardDetailText = findViewById(R.id.tv_reward_detail);
		assetDetailText = findViewById(R.id.tv_asset_detail);
		goldCenterText = findViewById(R.id.tv_gold_center);
		goldMallText = findViewById(R.id.tv_gold_mall);
		balanceText = findViewById(R.id.tv_balance);
		goldText = findViewById(R.id.tv_gold);
		balanceText1 = findViewById(R.id.tv_balance1);
		goldText1 = findViewById(R.id.tv_gold1);
		tipsText = findViewById(R.id.tv_tips);
		goldTitleText = findViewById(R.id.tv_gold_title);
		goldTitleText1 = findViewById(R.id.tv_gold_title1);
		redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
		bottomLayout = findViewById(R.id.ll_bottom);
		titleView = findViewById(R.id.tv_title);
		rewardGoldLayout = findViewById(R.id.rl_jingli_gold);
		rewardGoldText = findViewById(R.id.tv_jiangli_gold);
		withdrawButton = findViewById(R.id.btn_tixian);
		rewardQuestionIcon = findViewById(R.id.tv_jiangli_question);
		rebateLayout = findViewById(R.id.cl_rebate);
		rebateText = findViewById(R.id.tv_rebate);
		rebateDescText = findViewById(R.id.des_rebate);
	}

	private void initView() {
		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
		        android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getData();
			}
		});

		// Labels are built from the configured gold name plus a fixed suffix; a server store name
		// can later replace the mall label.
		goldMallText.setText(AppConfig.getInstance().getGoldName().concat("商城"));
		goldCenterText.setText(AppConfig.getInstance().getGoldName().concat("中心"));
		// Caps the balance label at a fraction of screen width, e.g. 1080 px / 2.7 gives 400 px.
		balanceText1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
		setUniversalTitle(titleView);

	}

	@Override
	public void onResume() {
		super.onResume();

		if (mLoadingView == null) {
			return;
		}
		if (!mLoadingView.isShowing()) {
			return;
		}
		if (!LoginManager.getInstance().isLogin()) {
			return;
		}
		mLoadingView.showLoading(false);
		if (AppConfig.getInstance().isBaseSettingLoaded()) {
			goldMallText.setText(AppConfig.getInstance().getGoldName().concat("商城"));
			goldCenterText.setText(AppConfig.getInstance().getGoldName().concat("中心"));
			getData();
		} else {
			AppConfig.getInstance().requestBaseSetting(this);
		}
	}

	/**
	 * Every caller reloads the whole screen through this one request. onAfter ends the swipe
	 * spinner, both failure callbacks show a retry state, and onSuc fills the views.
	 */
	private void getData() {
		ApiClient.getInstance().create(PermissionUtil.class)
				.getWalletDetail()
				.enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
			        @Override
			        public void onAfter() {
				        // onAfter clears the swipe spinner so a pull-to-refresh never stays
				        // spinning.
				        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
					        swipeRefreshLayout.setRefreshing(false);
				        }
			        }

			        @Override
			        public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call,
		                               Throwable throwable, int ret) {
				        // On a transport failure the loading view shows the returned code, and its
				        // retry click calls getData again.
				        if (mLoadingView != null) {
					        mLoadingView.showFailed(ret);
					        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
						        @Override
						        public void onClick(View v) {
							        getData();
						        }
					        });
				        }
			        }

			        @Override
			        public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> BaseEntity,
		                                   int totalNum) {
				        // A response carrying a non-success code gets the same failed state and
				        // retry, using the server's ret value.
				        if (mLoadingView != null) {
					        mLoadingView.showFailed(BaseEntity.getRet());
					        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
						        @Override
						        public void onClick(View v) {
							        getData();
						        }
					        });
				        }
			        }

			        @Override
			        public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> body) {
				        if (mLoadingView != null) {
					        mLoadingView.dismissLoadingView();
				        }
				        // With null data the loading view is dismissed but no field or view
				        // changes.
				        if (body.getData() != null) {
					        final MyWalletDetailEntity.MyWalletDetailData data = body.getData();

					        walletDetail = body.getData();
					        rewardTip = data.getEncourage_desc();
					        // Amount followed by a unit suffix; setFontSize applies to the suffix
					        // just appended.
					        rewardGoldText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create()); // 激励币

					        if (TextUtils.isEmpty(data.getTips())) {
						        tipsLayout.setVisibility(View.GONE);
					        } else {
						        showTips(data);
					        }
					        // A non-empty server store name overrides the mall label built in
					        // initView.
					        if (!TextUtils.isEmpty(data.getGold_store_name())) {
						        goldMallText.setText(data.getGold_store_name());
					        }
					        goldCenterUrl = data.getGold_url();// 金币中心
					        goldMallUrl = data.getStore_url();// 商城地址
					        transferUrl = data.getEncourage_transfer_url();// 激励币地址

					        // Swaps the generic wallet block for the separate balance and gold
					        // rows.
					        walletLayout.setVisibility(View.GONE);
					        balanceLayout.setVisibility(View.VISIBLE);
					        goldLayout.setVisibility(View.VISIBLE);
					        goldTitleText.setText(data.getGold_name());

					        SpannableStringBuilder balanceStyle = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true)
					                .create();
					        balanceText.setText(balanceStyle);
					        SpannableStringBuilder goldStyle = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();
					        goldText.setText(goldStyle);

					        withdrawalNumber = data.getBalance();
					        // Each flag equal to 0 hides its button; these branches only set GONE,
					        // so otherwise the visibility from the layout stays.
					        if (data.getBuy_gold() == 0) {
						        purchaseButton.setVisibility(View.GONE);
					        }
					        if (data.getCash() == 0) {
						        withdrawalButton.setVisibility(View.GONE);
					        }
					        if (data.getCharge() == 0) {
						        rechargeButton.setVisibility(View.GONE);
					        }
					        // The transfer button is shown only when a transfer URL came back, so
					        // its click always has a link to open.
					        if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
						        withdrawButton.setVisibility(View.GONE);
					        } else {
						        withdrawButton.setVisibility(View.VISIBLE);
					        }
					        // Attached here so taps on these amounts can only reach onClick after
					        // walletDetail has been set.
					        balanceText.setOnClickListener(MyWalletDetailActivity.this);
					        goldText.setOnClickListener(MyWalletDetailActivity.this);
					        rewardGoldText.setOnClickListener(MyWalletDetailActivity.this);

					        if (data.getShow_store_entry() == 1) {
						        bottomLayout.setVisibility(View.VISIBLE);
					        } else {
						        bottomLayout.setVisibility(View.GONE);
					        }
					        consumptionDetailUrl = data.getRecord();
					        // The rebate row appears only when open_tbk is 1. For a tbk_name of
					        // "X", the title becomes "X收益" and the description shows today's
					        // estimated profit.
					        if (1 == data.getOpen_tbk()) {
						        rebateLayout.setVisibility(View.VISIBLE);
						        rebateText.setText(data.getTbk_name() + "收益");
						        rebateDescText.setText("今日预估收益：" + data.getTbk_today_profit() + "元");
						        rebateUrl = data.getTbk_url();
					        }
				        }

			        }
		        });
	}

	/**
	 * Empty or null links show a toast instead of opening; every URL entry in onClick goes through
	 * here.
	 */
	public final void openLink(final String link) {
		if (!StringUtils.isEmpty(link)) {
			AgreementLinks.openUrl(mContext, link, null);
		} else {
			Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}

	// 提示信息的点击事件
	public final void showTips(final MyWalletDetailEntity.MyWalletDetailData detail) {
		if (highlightSpan == null) {
			highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
		}

		final String tips = detail.getTips();
		// Stored in the field while the click handler reads the type from detail again.
		tipsType = detail.getTips_type();
		SpannableString spannableString = new SpannableString(tips);

		// Colors the last occurrence of the action phrase. For "请先绑定手机号", lastIndexOf returns 2
		// and the span covers 2 to 7, matching the 5-character phrase; type 2 uses the 3-character
		// "去设置".
		switch (detail.getTips_type()) {
			case 1:
				final int firstIndex = tips.lastIndexOf("绑定手机号");
				// If the phrase is missing, the tip is still shown, just without highlighting.
				if (firstIndex >= 0) {
					spannableString.setSpan(highlightSpan, firstIndex,
					        firstIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				break;
			case 2:
				final int secondIndex = detail.getTips().lastIndexOf("去设置");
				if (secondIndex >= 0) {
					spannableString.setSpan(highlightSpan, secondIndex, secondIndex + 3,
					        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				break;
			case 3:
				break;
			// An unknown type shows a toast, but the text and click listener are still set below.
			default:
				Toast.makeText(mContext, "提示语类型错误" + detail.getTips_type(), Toast.LENGTH_SHORT).show();
				break;

		}


		tipsText.setText(spannableString);
		// The click handler repeats the type switch. Types 1 and 2 start a screen for result with
		// request code 100, and onActivityResult then reacts to its result code.
		tipsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (detail.getTips_type()) {
					case 1:// 绑定手机号
						// When one-click phone verification is available, the shared verify screen
						// is used, and the comeType extra selects the flow. Otherwise a dedicated
						// screen opens.
						if (UserCheckUtil.isOneClickLoginAvailable(mContext)) {
							Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
							intent.putExtra("comeType", "bind_newphone");
							startActivityForResult(intent, 100);
						} else {
							startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);

						}
						break;
					case 2:// 设置支付密码
						if (UserCheckUtil.isOneClickLoginAvailable(mContext)) {
							Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
							intent.putExtra("comeType", "verify_phone_setpaypwd");
							startActivityForResult(intent, 100);
						} else {
							startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
						}
						break;
					case 3:
						break;
					default:
						Toast.makeText(mContext, "提示语类型错误" + detail.getTips_type(), Toast.LENGTH_SHORT).show();
						break;

				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 108) {
			tipsLayout.setVisibility(View.GONE);
		}
		if (resultCode == 109) {
			getData();
		}
	}

	@Override
	public void onBackPressed() {
		if (fromViewIntent) {
			finishAndGoToMain();
		} else {
			finish();
		}
	}

	/**
	 * Overload taking a View that routes through onBackPressed, so the same task-root check
	 * applies.
	 */
	public void finish(View view) {
		onBackPressed();
	}

	@Override
	public void onBaseSettingReceived(boolean isSucceed) {
		Logger.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSucceed);
		if (isSucceed) {
			if (LoginManager.getInstance().isLogin()) {
				getData();
			}
		} else {
			if (mLoadingView != null) {
				mLoadingView.showFailed(9998);
				mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
					}
				});
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Navigation buttons and external links are guarded against fast double clicks; the detail
		// entries are not.
		switch (v.getId()) {
			case R.id.btn_withdrawal:// 提现
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				Intent surplusIntent = new Intent(this, MyWalletWithdrawalActivity.class);
				// Passes the balance string from the last load; before any load this extra is
				// null.
				surplusIntent.putExtra("withdrawal_number", withdrawalNumber);
				startActivity(surplusIntent);
				break;
			case R.id.btn_recharge:// 充值
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				Intent rechargeIntent = new Intent(this, MyWalletRechargeActivity.class);
				startActivity(rechargeIntent);
				break;
			case R.id.btn_purchase:// 购买
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				Intent purchaseIntent = new Intent(this, MyWalletPurchaseActivity.class);
				startActivity(purchaseIntent);
				break;
			case R.id.ll_gold_center:// 金币中心
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				openLink(goldCenterUrl);
				break;
			case R.id.ll_gold_mall:// 金币商城
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				openLink(goldMallUrl);
				break;
			case R.id.tv_consumption_detail:// 消费明细
				openLink(consumptionDetailUrl);
				break;
			case R.id.tv_reward_detail:// 奖励明细
				Intent rewardIntent = new Intent(this, MyRewardDetailActivity.class);
				startActivity(rewardIntent);
				break;
			case R.id.tv_asset_detail:// 资产明细
				// Works before any load by falling back to the configured gold name.
				MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 0,
				        walletDetail != null ? walletDetail.getGold_name() : AppConfig.getInstance().getGoldName());
				break;
			case R.id.tv_balance:
			case R.id.tv_balance1:
				// These entries read walletDetail directly and pass index 0, 2 or 1 to
				// navToActivity; their text views receive listeners only once getData has set
				// walletDetail.
				MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 0, walletDetail.getGold_name());
				break;
			case R.id.tv_gold:
			case R.id.tv_gold1:
				MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 2, walletDetail.getGold_name());
				break;
			case R.id.tv_jiangli_gold:
				MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 1, walletDetail.getGold_name());
				break;
			case R.id.btn_tixian:
				if (ClickUtil.isFastDoubleClick()) {
					return;
				}
				openLink(transferUrl);
				break;
			case R.id.cl_red_packet_record:
				startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
				break;
			case R.id.tv_jiangli_question:
				if (!StringUtils.isEmpty(rewardTip)) {
					// Shows rewardTip left-aligned with a single button that just dismisses the
					// dialog.
					final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
					dialog.getContentText().setGravity(Gravity.LEFT);
					dialog.showInfo(rewardTip, "确定");
					dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
				break;
			case R.id.cl_rebate:
				openLink(rebateUrl);
				break;
		}
	}


	/**
	 * Any payment result posted on the app bus reloads the wallet so amounts stay current.
	 */
	@SuppressWarnings("unused")
	public void onEvent(PayResultEvent event) {
		Logger.e(TAG, "onEvent---PayResultEvent");
		getData();
	}

	/**
	 * Same reload for the refresh-style payment event.
	 */
	@SuppressWarnings("unused")
	public void onEvent(PayResultRefreshEvent event) {
		Logger.e(TAG, "onEvent---PayResultRefreshEvent");
		getData();
	}

	@Override
	public void onDestroy() {
		// Unregisters from the bus registered in init so events stop reaching a destroyed
		// activity.
		super.onDestroy();
		MyApplication.getBus().unregister(this);
	}
}
