/*
 * Drives the membership purchase. onCreateContent binds the views, registers on the app bus and
 * gathers the six card views with their price and average-price labels into parallel arrays
 * indexed by card type minus one. onInitData fetches the info, and showInfo fills those arrays and
 * wires each card's tap to set chosen. buy sends chosen.id and remembers the returned orderId,
 * which onEvent later matches against PayResultEvent; a matching success reruns onInitData so the
 * validity is refreshed. The bus registration lasts from onCreateContent to onDestroy.
 */
package com.pelmevex.app247567.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.databinding.ActivityPayDatingBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.wallet.PayOrderEntity;
import com.qianfanyun.base.util.ImageDisplayUtil;

import java.util.List;

import account.LoginManager;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Paid dating membership: the signed-in user, the current validity and the cards the server
 * offers (meet/vip-info; type 1 to 3 the month, quarter and year cards, 4 to 6 the count cards of
 * 1, 5 and 10) with their prices. A card tapped is chosen; the open button, once the agreement is
 * ticked, makes its order (meet/buy-vip), paid in PayActivity; a paid order posts
 * RewardSuccessEvent and shows the new validity.
 */
public class PayMakeFriendsActivity extends BaseActivity {

    /**
     * The server's membership calls.
     */
    public interface VipApi {
        @GET("meet/vip-info")
        Call<BaseEntity<VipInfo>> getVipInfo();

        @FormUrlEncoded
        @POST("meet/buy-vip")
        Call<BaseEntity<PayOrderEntity>> buyVip(@Field("card_id") int cardId);
    }

    /**
     * Response body of meet/vip-info; either field may be null, and showInfo checks both.
     */
    public static class VipInfo {
        public String validity;
        public List<Card> cards;
    }

    /**
     * id is what buy sends as card_id; type picks the view slot; price and average_price are shown
     * as given.
     */
    public static class Card {
        public int id;
        public int type;
        public String price;
        public String average_price;
    }

    public ActivityPayDatingBinding binding;
    /** The card views, their prices and average prices, by card type - 1. */
    private RelativeLayout[] cardViews;
    private TextView[] priceViews;
    private TextView[] averageViews;
    /**
     * Card last tapped; null until a tap, and buy refuses to order while it is null.
     */
    private Card chosen;
    /**
     * Order id of the latest order; 0 before any order, which onEvent treats as no order pending.
     * A new order overwrites it, so only the latest order's result is acted on.
     */
    private int orderId;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.getBus().register(this);
        cardViews = new RelativeLayout[]{binding.rlMonthCard, binding.rlQuarterCard, binding.rlYearCard,
                binding.rlTimeCard, binding.rlTime5Card, binding.rlTime10Card};
        priceViews = new TextView[]{binding.tvMonthCardPrice, binding.tvQuarterCardPrice, binding.tvYearCardPrice,
                binding.tvTimePrice, binding.tvTime5Price, binding.tvTime10Price};
        averageViews = new TextView[]{binding.tvMonthCardMonthlyAveragePrice, binding.tvQuarterCardMonthlyAveragePrice,
                binding.tvYearCardMonthlyAveragePrice, binding.tvTimeAveragePrice, binding.tvTime5AveragePrice,
                binding.tvTime10AveragePrice};
        binding.tvNamePayDating.setText(LoginManager.getInstance().getUserName());
        ImageDisplayUtil.instance.loadAvatar(binding.ivAvatarPayDating, LoginManager.getInstance().getAvatar());
        binding.rlBackPayDating.setOnClickListener(v -> finish());
        // The agreement tick is the view's selected state, toggled on each tap; buy reads the same
        // state.
        binding.ivCheckAgreementVip.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.ivOpenpayDating.setOnClickListener(v -> buy());
    }

    @Override
    protected void onInitData() {
        ApiClient.getInstance().create(VipApi.class).getVipInfo().enqueue(new ApiCallback<BaseEntity<VipInfo>>() {
            @Override
            public void onSuc(BaseEntity<VipInfo> entity) {
                // With no data, nothing on screen changes.
                if (entity.getData() != null) {
                    showInfo(entity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<VipInfo> entity, int ret) {
                Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<VipInfo>> call, Throwable throwable, int ret) {
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showInfo(VipInfo info) {
        // An empty validity leaves the label's previous text in place.
        if (!TextUtils.isEmpty(info.validity)) {
            binding.tvCurrentValidityTime.setText(info.validity);
        }
        if (info.cards == null) {
            return;
        }
        for (final Card card : info.cards) {
            // Guards the array index: with six views, types 1 to 6 map to indexes 0 to 5, and type
            // 0 or 7 is skipped.
            if (card.type < 1 || card.type > cardViews.length) {
                continue;
            }
            // For example, type 3 fills index 2, the year card's price and average labels.
            priceViews[card.type - 1].setText(card.price);
            averageViews[card.type - 1].setText(card.average_price);
            // The lambda captures this loop's card, so each view's tap chooses its own card; a
            // later card of the same type replaces both the labels and the listener.
            cardViews[card.type - 1].setOnClickListener(v -> {
                for (RelativeLayout cardView : cardViews) {
                    // Only the tapped view stays selected, so exactly one card shows as chosen.
                    cardView.setSelected(cardView == v);
                }
                chosen = card;
            });
        }
    }

    /**
     * Makes the chosen card's order and opens it to be paid.
     */
    private void buy() {
        if (chosen == null) {
            Toast.makeText(mContext, "请选择开通方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.ivCheckAgreementVip.isSelected()) {
            Toast.makeText(mContext, "请先阅读并同意《会员服务协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the order request is pending so a second tap cannot place a second order;
        // onAfter re-enables it.
        binding.ivOpenpayDating.setEnabled(false);
        ApiClient.getInstance().create(VipApi.class).buyVip(chosen.id).enqueue(new ApiCallback<BaseEntity<PayOrderEntity>>() {
            @Override
            public void onSuc(BaseEntity<PayOrderEntity> entity) {
                if (entity.getData() == null) {
                    Toast.makeText(mContext, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before PayActivity opens, so the result event that comes back can be
                // matched.
                orderId = entity.getData().getOrder_id();
                Intent intent = new Intent(mContext, PayActivity.class);
                // PayActivity gets the order id as the int extra "pay_info".
                intent.putExtra("pay_info", orderId);
                startActivity(intent);
            }

            @Override
            public void onOtherRet(BaseEntity<PayOrderEntity> entity, int ret) {
                // Shows the server text when present, else the ret code; for example, ret 5 gives
                // "提交失败(5)".
                Toast.makeText(mContext, TextUtils.isEmpty(entity.getText()) ? "提交失败(" + ret + ")" : entity.getText(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PayOrderEntity>> call, Throwable throwable, int ret) {
                Toast.makeText(mContext, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                binding.ivOpenpayDating.setEnabled(true);
            }
        });
    }

    public void onEvent(PayResultEvent event) {
        // Acts only on a successful result for the order this screen placed; results for other
        // orders, and failures, are ignored.
        if (orderId != 0 && event.getOrderId() == orderId && event.getResultCode() == PayActivity.RESULT_SUCCESS) {
            MyApplication.getBus().post(new RewardSuccessEvent());
            // Refetches the info so the new validity shows; showInfo resets the card listeners,
            // and chosen keeps its card.
            onInitData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
