/*
 * Builds the red-packet form. init reads the SendPacketEntity from the arguments, finds the fields
 * and wires two listeners. Typing an amount updates the shown total, cut to cents. Pressing send
 * runs check on the amount and count, and only when check returns null calls send. send posts to
 * RedPacketApi and opens PayActivity with the returned order id. isSinglePacket switches the form
 * between several parts and one. The sending flag keeps a second tap from sending again while a
 * request is running.
 */
package com.pelmevex.app247567.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketOrderEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.math.BigDecimal;
import java.util.Locale;

import api.RedPacketApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Sends a red packet in several parts (a group chat, or a share red packet on a thread or moment):
 * the count and total amount are checked, then sent to the server (redpacket/send), and the order
 * it answers with is paid in PayActivity. SendRedPacketActivity closes once the payment succeeds.
 */
public class sendGroupRedPacketFragment extends BaseFragment {

    /** Least amount of one part, in yuan. */
    public static final BigDecimal MIN_SINGLE_AMOUNT = new BigDecimal("0.01");
    /** Most amount of one red packet, in yuan. */
    public static final BigDecimal MAX_TOTAL_AMOUNT = new BigDecimal("200");
    /** Most parts of one red packet. */
    public static final int MAX_NUM = 100;

    public SendPacketEntity packetEntity;
    public View numLayout;
    public EditText numEdit;
    public EditText amountEdit;
    public EditText msgEdit;
    public TextView totalText;
    public TextView tipText;
    public Button sendButton;
    /**
     * Set at the start of send and cleared in the request's onAfter; while it is set, send returns
     * at once.
     */
    public boolean sending;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_red_packet;
    }

    /**
     * Whether the packet has one part only (a one-to-one chat): then there is no count to give.
     */
    public boolean isSinglePacket() {
        // Every branch on the count reads this; a subclass returns true to hide the count and fix
        // it at one.
        return false;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // packetEntity stays null when there are no arguments or no such entry, and send then
            // does nothing.
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        View root = getView();
        numLayout = root.findViewById(R.id.ll_num);
        numEdit = root.findViewById(R.id.et_num);
        amountEdit = root.findViewById(R.id.et_amount);
        msgEdit = root.findViewById(R.id.et_msg);
        totalText = root.findViewById(R.id.tv_total);
        tipText = root.findViewById(R.id.tv_tip);
        sendButton = root.findViewById(R.id.btn_send);
        // For one part the count row is hidden and the amount heading is renamed to a plain
        // amount.
        if (isSinglePacket()) {
            numLayout.setVisibility(View.GONE);
            ((TextView) root.findViewById(R.id.tv_amount_title)).setText("金额");
        }
        // The tip is built from the same constants that check uses, so it reads 0.01 and 200 as
        // those limits are.
        tipText.setText(String.format(Locale.CHINA, "单个红包不低于%s元，总金额不超过%s元", MIN_SINGLE_AMOUNT.toPlainString(),
                MAX_TOTAL_AMOUNT.toPlainString()));
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or unparseable input shows ¥0.00. Otherwise the amount is cut to two
                // places without rounding: 12.349 shows ¥12.34.
                BigDecimal amount = parseAmount(s.toString().trim());
                totalText.setText("¥" + (amount == null ? "0.00" : amount.setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For one part the count is fixed at "1", so only the amount checks can fail.
                String error = check(amountEdit.getText().toString().trim(),
                        isSinglePacket() ? "1" : numEdit.getText().toString().trim());
                if (error != null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                send();
            }
        });
    }

    private static BigDecimal parseAmount(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Checks the amount (yuan) and count as typed; the message to show when they can't be sent,
     * or null when they can.
     */
    public String check(String amountText, String numText) {
        if (TextUtils.isEmpty(amountText)) {
            return "请输入红包金额";
        }
        BigDecimal amount = parseAmount(amountText);
        // Zero and negative amounts are refused along with text that isn't a number.
        if (amount == null || amount.signum() <= 0) {
            return "请输入正确的金额";
        }
        // stripTrailingZeros lets 1.50 and 2.000 pass, while 1.005 keeps scale 3 and is refused.
        if (amount.stripTrailingZeros().scale() > 2) {
            return "金额最多精确到分";
        }
        // Exactly 200 passes; 200.01 fails.
        if (amount.compareTo(MAX_TOTAL_AMOUNT) > 0) {
            return "红包总金额不可超过" + MAX_TOTAL_AMOUNT.toPlainString() + "元";
        }
        if (TextUtils.isEmpty(numText)) {
            return "请输入红包个数";
        }
        int num;
        try {
            // A decimal such as 2.5, or any text, fails parsing and gives the count message.
            num = Integer.parseInt(numText);
        } catch (NumberFormatException e) {
            return "请输入正确的红包个数";
        }
        if (num < 1) {
            return "红包个数至少为1个";
        }
        if (num > MAX_NUM) {
            return "一次最多可发" + MAX_NUM + "个红包";
        }
        // The total must cover 0.01 per part: 10 parts need at least 0.10, so 0.09 fails.
        if (amount.compareTo(MIN_SINGLE_AMOUNT.multiply(new BigDecimal(num))) < 0) {
            return "单个红包金额不可低于" + MIN_SINGLE_AMOUNT.toPlainString() + "元";
        }
        return null;
    }

    /**
     * Sends the checked red packet; the order the server answers with is paid in PayActivity.
     */
    public void send() {
        // The send is dropped while one is running or when no target entity was given.
        if (sending || packetEntity == null) {
            return;
        }
        sending = true;
        // The button stays disabled until onAfter re-enables it.
        sendButton.setEnabled(false);
        // The amount is read again from the field and cut to two places as a plain string, so 5.5
        // is sent as "5.50".
        String amount = parseAmount(amountEdit.getText().toString().trim()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        int num = isSinglePacket() ? 1 : Integer.parseInt(numEdit.getText().toString().trim());
        String msg = msgEdit.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            // An empty greeting is replaced with the default text from the string resource.
            msg = getString(R.string.wallet_red_packet_msg_hint);
        }
        ApiClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(packetEntity.getTargetType(), packetEntity.getTargetId(), amount, num, msg)
                .enqueue(new ApiCallback<BaseEntity<RedPacketOrderEntity>>() {
                    @Override
                    public void onAfter() {
                        sending = false;
                        // The button is checked for null before it is re-enabled.
                        if (sendButton != null) {
                            sendButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RedPacketOrderEntity>> call, Throwable throwable, int ret) {
                        Toast.makeText(context, "发送失败，请检查网络(" + ret + ")", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RedPacketOrderEntity> entity, int ret) {
                        Toast.makeText(context, TextUtils.isEmpty(entity.getText()) ? "发送失败(" + ret + ")" : entity.getText(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuc(BaseEntity<RedPacketOrderEntity> entity) {
                        // A success reply without data is reported as a failure and opens no
                        // payment.
                        if (entity.getData() == null) {
                            Toast.makeText(context, "发送失败，请重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(context, PayActivity.class);
                        // PayActivity receives the server's order id under "pay_info".
                        intent.putExtra("pay_info", entity.getData().getOrder_id());
                        startActivity(intent);
                    }
                });
    }
}
