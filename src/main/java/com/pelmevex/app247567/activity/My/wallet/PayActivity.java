/*
 * Pays one order from the wallet balance. init shows the order id and a pay button, pay sends the
 * id to the server, and postResult posts the outcome with the id on the app bus. The field
 * finished records whether a success was posted. onBackPressed uses it to post a cancel only when
 * no success was posted.
 */
package com.pelmevex.app247567.activity.My.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Pays an order ("pay_info": the order id) from the wallet (the server's pay/balance). The
 * outcome is posted as a PayResultEvent with the order id: 9000 when the server took the payment,
 * 6001 when the user left without paying, 4000 when the server refused it.
 */
public class PayActivity extends BaseActivity {

    public static final int RESULT_SUCCESS = 9000;
    public static final int RESULT_CANCEL = 6001;
    public static final int RESULT_FAILED = 4000;

    /**
     * The server's payment call.
     */
    public interface PayApi {
        /**
         * Sends the id as the form field "order_id" in a POST body.
         */
        @FormUrlEncoded
        @POST("pay/balance")
        Call<BaseEntity<Void>> payByBalance(@Field("order_id") int orderId);
    }

    public int orderId;
    public boolean finished;
    public Button payButton;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        setSlideBack();
        setBaseBackToolbar(findViewById(R.id.tool_bar), "支付");
        // An intent without "pay_info" leaves the id at 0, which is still sent as is.
        orderId = getIntent().getIntExtra("pay_info", 0);
        ((TextView) findViewById(R.id.tv_form_tip)).setText("订单号：" + orderId);
        EditText input = findViewById(R.id.et_form_input);
        // The shared form layout is reused, so its input is hidden and only the button is used.
        input.setVisibility(View.GONE);
        payButton = findViewById(R.id.btn_form_submit);
        payButton.setText("余额支付");
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    public void pay() {
        // Disabled while the request runs. onAfter enables it again, so a refused payment can be
        // tried again.
        payButton.setEnabled(false);
        ApiClient.getInstance().create(PayApi.class).payByBalance(orderId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                payButton.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
                Toast.makeText(mContext, "网络错误(" + ret + ")", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(mContext, TextUtils.isEmpty(entity.getText()) ? "支付失败(" + ret + ")" : entity.getText(),
                        Toast.LENGTH_SHORT).show();
                // A refusal posts the failed result but keeps the screen open; a network failure
                // posts nothing.
                postResult(RESULT_FAILED);
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                // The success result goes out before the screen closes.
                postResult(RESULT_SUCCESS);
                finish();
            }
        });
    }

    private void postResult(int resultCode) {
        // Only a success sets finished. A failed result sets it back to false, so a back press
        // after a refusal still posts a cancel for the same order.
        finished = resultCode == RESULT_SUCCESS;
        MyApplication.getBus().post(new PayResultEvent(resultCode, orderId));
    }

    @Override
    public void onBackPressed() {
        if (!finished) {
            postResult(RESULT_CANCEL);
        }
        super.onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }
}
