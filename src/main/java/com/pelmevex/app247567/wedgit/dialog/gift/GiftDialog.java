/*
 * A bottom-anchored dialog fragment that loads a gift list, lets the user pick a gift and a count,
 * and sends it for the source passed to show. The selected gift and the count live in the
 * GiftManager singleton. The +/- touch handling changes them, and the listeners set in
 * initListener repaint the buttons and the count text. A send either shows the gift at once
 * through GiftDisplayManager and posts a GiftEvent on the app bus, opens PayActivity, or offers
 * ways to get gold. A later PayResultEvent on the bus completes a paid send. onDismiss resets
 * GiftManager and unregisters from the bus.
 */
package com.pelmevex.app247567.wedgit.dialog.gift;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app247567.base.BaseDialog;
import com.pelmevex.app247567.event.gift.GiftEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app247567.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app247567.entity.gift.GiftDialogEntity;
import com.pelmevex.app247567.entity.gift.GiftDisplayEntity;
import com.pelmevex.app247567.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app247567.http.HttpCallback;
import com.pelmevex.app247567.network.ApiRequest;
import com.pelmevex.app247567.util.AppSettings;
import com.pelmevex.app247567.util.AssetUtil;
import com.pelmevex.app247567.util.StringUtil;
import com.pelmevex.app247567.util.UserManager;
import com.pelmevex.app247567.wedgit.CircleIndicator;
import dialog.ConfirmDialog;
import com.squareup.okhttp.Request;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GiftDialog extends BaseDialog {

    /**
     * Cached in initView and used by later callbacks to build intents, dialogs and pixel sizes.
     */
    private Context context;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.imv_reduce)
    ImageView imvReduce;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.btn_give)
    Button btnGive;

    /**
     * Created in initView if absent. giftSendApi is created on the first tap of the give button.
     */
    private ApiRequest<GiftDialogApiEntity> giftListApi;
    private ApiRequest<GiftSendApiEntity> giftSendApi;
    private ProgressDialog progressDialog;

    /**
     * Replaced on every call to show. It is read by the send request and copied into each
     * GiftEvent.
     */
    private GiftSourceEntity source;
    /**
     * Only the four-argument show sets these two fields. An empty sourceId stops onDismiss from
     * posting its cancel event.
     */
    private String sourceId;
    private String sourceTag;

    /**
     * Created on the first press and shut down and set to null on release, so each new press gets
     * a fresh executor.
     */
    private ScheduledExecutorService repeatExecutor;
    /**
     * Moves the repeat ticks from the executor thread onto this handler's thread. msg.what carries
     * the id of the pressed view, so one handler serves both buttons, and any other id is ignored.
     */
    private Handler repeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.rl_add:
                    GiftManager.getInstance().increaseCount();
                    break;
                case R.id.rl_reduce:
                    GiftManager.getInstance().decreaseCount();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_dialog;
    }

    /**
     * Registers this dialog on the bus here. The matching unregister happens only in onDismiss.
     */
    @Override
    protected void initView() {
        this.context = getContext();
        MyApplication.getBus().register(this);
        //让ViewPager的页面不被回收
        viewpager.setOffscreenPageLimit(Integer.MAX_VALUE);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("赠送中...");
        if (giftListApi == null) {
            giftListApi = new ApiRequest<>();
        }
        // Posting to llRoot delays the work until the root has a measured height. Because of this,
        // the first gift-list request also waits for layout.
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                //加载视图的高度与根布局一致
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLoadingView().getLayoutParams();
                layoutParams.height = llRoot.getHeight();
                layoutParams.topMargin = AssetUtil.dp2px(context, 7.0F);
                getLoadingView().setLayoutParams(layoutParams);
                loadGiftList();
            }
        });
        // A tap on either the failed state or the empty state retries the same request.
        getLoadingView().setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGiftList();
            }
        });
        getLoadingView().setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGiftList();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Shows the loading state first, then requests the list. An error shows the failed state with
     * the callback's id, and a reply goes to onGiftListLoaded.
     */
    private void loadGiftList() {
        getLoadingView().showLoading(false);
        giftListApi.getGiftList(new HttpCallback<GiftDialogApiEntity>() {
            @Override
            public void onSuccess(GiftDialogApiEntity response) {
                onGiftListLoaded(response);
            }

            @Override
            public void onBefore(Request r) {
                super.onBefore(r);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request call, Exception e, int id) {
                super.onError(call, e, id);
                getLoadingView().showFailed(id);
            }

            // Returns early when the view is already gone, for example when the dialog was closed
            // before the reply arrived. ret 0 with at least one gift fills the pager. ret 0 with
            // no gifts shows the empty state, and any other ret shows the failed state with that
            // code.
            public void onGiftListLoaded(final GiftDialogApiEntity response) {
                super.onSuccess(response);
                if (getView() == null) return;
                if (response.getRet() == 0) {
                    if (response.getData().getGifts().size() > 0) {
                        GiftPagerAdapter giftAdapter = new GiftPagerAdapter(context, response.getData().getGifts());
                        viewpager.setAdapter(giftAdapter);
                        circleIndicator.setViewPager(viewpager);
                        // One page leaves the indicator INVISIBLE, so it still keeps its space.
                        // Two or more pages show it.
                        if (giftAdapter.getCount() <= 1) {
                            circleIndicator.setVisibility(View.INVISIBLE);
                        } else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }
                        // Posted so the first gift is selected only after the pager has handled
                        // its new adapter.
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getData().getGifts().size() > 0) {
                                    //默认选中第一个礼物
                                    GiftManager.getInstance().selectGift(response.getData().getGifts().get(0));
                                }
                            }
                        });
                        tvRest.setText(response.getData().getGold());
                        getLoadingView().dismissLoadingView();
                    } else {
                        getLoadingView().showEmpty(false, "没有可选择的礼物哦");
                    }
                } else {
                    getLoadingView().showFailed(response.getRet());
                }
            }

        });
    }

    /**
     * Each button gets its own TouchRepeatListener, so each one tracks its own press time.
     */
    @Override
    protected void initListener() {
        rlReduce.setOnTouchListener(new TouchRepeatListener());
        rlAdd.setOnTouchListener(new TouchRepeatListener());
        GiftManager.getInstance().setCountListener(new GiftManager.GiftCountListener() {
            @Override
            public void onCountChanged(int count) {
                // A count of 1 or less greys and disables the reduce icon. For example, 2 enables
                // it and 1 disables it.
                if (count <= 1) {
                    imvReduce.setEnabled(false);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                } else {
                    imvReduce.setEnabled(true);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce);
                }
                tvGiftNum.setText(count + "");
            }

            @Override
            public void onCountDisabled() {
                imvReduce.setEnabled(false);
            }
        });
        GiftManager.getInstance().setSelectListener(0, new GiftManager.GiftSelectListener() {
            @Override
            public void onGiftSelected(GiftDialogEntity giftDialogEntity) {
                // Any new selection greys the reduce icon and enables add and give. When nothing
                // is selected, all three are disabled, so the give button can only be tapped while
                // a gift is selected.
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(true);
                btnGive.setEnabled(true);
            }

            @Override
            public void onNoGiftSelected() {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add_grey);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(false);
                btnGive.setEnabled(false);
            }
        });
        // Sends the current GiftManager selection and count. Requires show to have set source
        // first.
        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (giftSendApi == null) {
                    giftSendApi = new ApiRequest<>();
                }
                final GiftManager giftManager = GiftManager.getInstance();
                final GiftDialogEntity giftEntity = giftManager.getSelectedGift();
                giftSendApi.sendGift(
                        giftEntity.getGid(),
                        giftManager.getCount(),
                        source.getType(),
                        source.getTargetId(),
                        source.getToUid(),
                        source.getFid(),
                        new HttpCallback<GiftSendApiEntity>() {
                            @Override
                            public void onSuccess(GiftSendApiEntity giftSendApiEntity) {
                                onGiftSent(giftSendApiEntity);
                            }

                            @Override
                            public void onBefore(Request r) {
                                // Disabling the button while the request runs stops repeated taps
                                // from sending twice. onAfter restores the button.
                                btnGive.setEnabled(false);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                                btnGive.setText("赠送中");
                                super.onBefore(r);
                            }

                            @Override
                            public void onAfter() {
                                super.onAfter();
                                btnGive.setEnabled(true);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                                btnGive.setText("赠送");
                            }

                            @Override
                            public void onError(Request call, Exception e, int status) {
                                super.onError(call, e, status);
                            }

                            // ret 0 with is_pay 1 means the gift is complete: it is shown, the
                            // dialog closes and a type 1 GiftEvent is posted. ret 0 with any other
                            // is_pay opens PayActivity with the order id, and onEvent finishes the
                            // send. ret 815 offers ways to get gold. Any other ret does nothing
                            // beyond the base callback.
                            public void onGiftSent(GiftSendApiEntity giftSendApiEntity) {
                                super.onSuccess(giftSendApiEntity);
                                if (giftSendApiEntity.getRet() == 0) {
                                    if (giftSendApiEntity.getData().getIs_pay() == 1) {
                                        GiftDisplayEntity displayEntity = new GiftDisplayEntity();
                                        displayEntity.setAvatar(UserManager.getInstance().getAvatar());
                                        displayEntity.setGiftName(giftEntity.getName());
                                        displayEntity.setUserName(UserManager.getInstance().getUserName());
                                        displayEntity.setGiftCover(giftEntity.getCover());
                                        displayEntity.setGiftCount(giftManager.getCount());
                                        GiftDisplayManager.getInstance().show(displayEntity, getFragmentManager());
                                        // Set before dismiss so that onDismiss sees it and skips
                                        // the type 0 event.
                                        giftSent = true;
                                        GiftDialog.this.dismiss();
                                        GiftEvent giftEvent = new GiftEvent();
                                        giftEvent.setTag(sourceTag);
                                        giftEvent.setType(1);
                                        giftEvent.setId(giftSendApiEntity.getData().getOrder_id());
                                        giftEvent.setDisplayEntity(displayEntity);
                                        giftEvent.setSourceEntity(source);
                                        giftEvent.setId(sourceId);
                                        MyApplication.getBus().post(giftEvent);
                                    } else {
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("pay_info", giftSendApiEntity.getData().getOrder_id());
                                        startActivity(intent);
                                    }
                                } else if (giftSendApiEntity.getRet() == 815) {
                                    showNotEnoughGold();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Full screen width, anchored to the bottom, no dim or blur behind. The dialog can be
     * cancelled by back or by an outside touch.
     */
    @Override
    protected void setupWindow(Dialog dialog) {
        dialog.getWindow().setLayout(AssetUtil.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_bottom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Adds the fragment only if it is not already added, and commits allowing state loss so the
     * call does not fail after the host has saved its state.
     */
    public void show(FragmentManager fm, GiftSourceEntity source) {
        this.source = source;
        FragmentTransaction transaction = fm.beginTransaction();
        if (!isAdded()) {
            transaction.add(this, getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag and id are stored after the transaction is committed. They are read only by the send
     * and dismiss paths.
     */
    public void show(FragmentManager fm, GiftSourceEntity source, String sourceId, String sourceTag) {
        show(fm, source);
        this.sourceId = sourceId;
        this.sourceTag = sourceTag;
    }

    /**
     * Once true it stays true for this instance. It stops the cancel event in onDismiss.
     */
    private boolean giftSent = false;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!giftSent && !StringUtil.isEmpty(sourceId)) {
            GiftEvent giftEvent = new GiftEvent();
            giftEvent.setType(0);
            giftEvent.setId(sourceId);
            giftEvent.setTag(sourceTag);
            MyApplication.getBus().post(giftEvent);
        }
        GiftManager.getInstance().reset();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When open_buy_gold is 1, the dialog has three buttons: earn, buy (opens
     * MyWalletDetailActivity) and close. Otherwise it has two buttons: earn and close. In both
     * cases the first button opens the configured gold URL in SystemWebviewActivity.
     */
    public void showNotEnoughGold() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        if (AppSettings.getInstance().getConfig().getOpen_buy_gold() == 1) {
            confirmDialog.showThreeButtons("", "您的" + AppSettings.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppSettings.getInstance().getGoldName(), "去购买", "算了");
            confirmDialog.setSecondClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyWalletDetailActivity.class);
                    startActivity(intent);
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setThirdClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        } else {
            confirmDialog.showTwoButtons("", "您的" + AppSettings.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppSettings.getInstance().getGoldName(), "算了");
            confirmDialog.setSecondClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppSettings.getInstance().getConfig().getGold_url();
                Intent intent = new Intent(context, SystemWebviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * 启动重复任务
     */
    private void startRepeat(final int what) {
        // The first tick comes 1000 ms after the press, then one every 100 ms. For example, a 1350
        // ms hold gives ticks near 1000, 1100, 1200 and 1300 ms, which is four steps.
        if (repeatExecutor == null) {
            repeatExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        repeatExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message reduceMsg = new Message();
                reduceMsg.what = what;
                repeatHandler.sendMessage(reduceMsg);
            }
        }, 1000, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止重复任务
     */
    private void stopRepeat() {
        // shutdownNow drops any pending ticks. Setting the field to null lets the next press
        // create a new executor.
        if (repeatExecutor != null) {
            repeatExecutor.shutdownNow();
            repeatExecutor = null;
        }
    }

    /**
     * A release within 1000 ms stops the repeat and sends exactly one step, because no tick has
     * fired yet. A longer hold relies on the ticks alone and sends no extra step. For example, a
     * 400 ms tap gives one step.
     */
    private class TouchRepeatListener implements View.OnTouchListener {
        private long pressTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    startRepeat(v.getId());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (System.currentTimeMillis() - pressTime > 1000) {
                        stopRepeat();
                    } else {
                        stopRepeat();
                        Message msg = new Message();
                        msg.what = v.getId();
                        repeatHandler.sendMessage(msg);
                    }
                    pressTime = 0;
                    break;
            }
            // Returning true consumes every event, so the view's own click handling never runs.
            return true;
        }
    }

    /**
     * Removes the fragment through a transaction instead of calling the base dismiss. Nothing
     * happens when it has no FragmentManager or is not added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (isAdded()) {
                transaction.remove(this);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only RESULT_SUCCESS completes the gift. The display is built from GiftManager's current
     * selection and count. This works only while the dialog is still open, because onDismiss
     * resets GiftManager and unregisters from the bus.
     */
    public void onEvent(PayResultEvent event) {
        if (event.getResultCode() == PayActivity.RESULT_SUCCESS) {
            GiftManager giftManager = GiftManager.getInstance();
            GiftDialogEntity giftEntity = giftManager.getSelectedGift();
            GiftDisplayEntity displayEntity = new GiftDisplayEntity();
            displayEntity.setAvatar(UserManager.getInstance().getAvatar());
            displayEntity.setGiftName(giftEntity.getName());
            displayEntity.setUserName(UserManager.getInstance().getUserName());
            displayEntity.setGiftCover(giftEntity.getCover());
            displayEntity.setGiftCount(giftManager.getCount());
            GiftEvent giftEvent = new GiftEvent();
            giftEvent.setType(1);
            giftEvent.setId(event.getOrderId());
            giftEvent.setDisplayEntity(displayEntity);
            giftEvent.setId(sourceId);
            giftEvent.setSourceEntity(source);
            giftEvent.setTag(sourceTag);
            MyApplication.getBus().post(giftEvent);
            // As in the direct path, giftSent is set before dismiss so onDismiss skips the cancel
            // event.
            giftSent = true;
            GiftDisplayManager.getInstance().show(displayEntity, getFragmentManager());
            dismiss();
        }
    }
}
