package com.pelmevex.app247567.activity.My.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.PayOrderEntity;

import java.math.BigDecimal;

import callback.ApiCallback;
import retrofit2.Call;

/**
 * The wallet's one-field form screens (withdraw, recharge, buy gold, pay password): a title, a
 * tip, an input and a submit button; each screen says what it asks for and what submit does.
 */
public abstract class WalletFormActivity extends BaseActivity {

    public Toolbar toolbar;
    public TextView tipText;
    public EditText inputEdit;
    public EditText inputEdit2;
    public Button submitButton;

    /** The screen's title. */
    public abstract String getFormTitle();

    /** Sets the tip, inputs and button of the form. */
    public abstract void setUpForm();

    /** Checks the input and sends it to the server. */
    public abstract void submit();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        setSlideBack();
        toolbar = findViewById(R.id.tool_bar);
        tipText = findViewById(R.id.tv_form_tip);
        inputEdit = findViewById(R.id.et_form_input);
        inputEdit2 = findViewById(R.id.et_form_input2);
        submitButton = findViewById(R.id.btn_form_submit);
        setBaseBackToolbar(toolbar, getFormTitle());
        setUpForm();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void toast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The input as a positive amount of yuan with at most two decimals, or null (with a message).
     */
    public BigDecimal readAmount() {
        String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast("请输入金额");
            return null;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            toast("请输入正确的金额");
            return null;
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            toast("请输入正确的金额");
            return null;
        }
        return amount.setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * Pays the order the server answers call with (PayActivity "pay_info"), then closes.
     */
    public void payOrder(Call<BaseEntity<PayOrderEntity>> call) {
        submitButton.setEnabled(false);
        call.enqueue(new ApiCallback<BaseEntity<PayOrderEntity>>() {
            @Override
            public void onAfter() {
                submitButton.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<PayOrderEntity>> call, Throwable throwable, int ret) {
                toast("网络错误(" + ret + ")");
            }

            @Override
            public void onOtherRet(BaseEntity<PayOrderEntity> entity, int ret) {
                toast(TextUtils.isEmpty(entity.getText()) ? "提交失败(" + ret + ")" : entity.getText());
            }

            @Override
            public void onSuc(BaseEntity<PayOrderEntity> entity) {
                if (entity.getData() == null) {
                    toast("提交失败，请重试");
                    return;
                }
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("pay_info", entity.getData().getOrder_id());
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
