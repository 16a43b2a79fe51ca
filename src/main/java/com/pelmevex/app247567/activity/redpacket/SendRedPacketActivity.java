/*
 * Hosts the red packet sending form for a chat, group or share target described by a
 * SendPacketEntity extra. init registers on the app bus, shows loading and reads the entity,
 * closing at once if it is missing. It then titles the toolbar and asks AppConfig for the base
 * settings. When those arrive, a person or group form fragment is loaded, or a failure view with
 * retry is shown. A successful payment result posts a RedPacketSentEvent for the target and closes
 * the page.
 */
package com.pelmevex.app247567.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.wallet.PayActivity;
import com.pelmevex.app247567.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app247567.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import event.RedPacketSentEvent;

import config.AppConfig;

import config.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {

    public static final String TAG = "SendRedPacketActivity";
    public Toolbar toolbar;
    public SendPacketEntity packetEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before the entity check, so even an early finish stays registered until
        // onDestroy unregisters.
        MyApplication.getBus().register(this);
        if (this.mLoadingView != null) {
            this.mLoadingView.showLoading();
        }

        initToolbar();
        initView();
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity nothing can be sent, so the page closes before any settings request.
        if (packetEntity == null) {
            finish();
            return;
        }

        // Chat and group targets get the plain send title; every other target type gets the share
        // title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
                packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }


        // The result comes back through onBaseSettingReceived, which this activity implements as
        // the listener.
        AppConfig.getInstance().requestBaseSetting(this);

        // Tapping the fragment container hides the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard(SendRedPacketActivity.this);

            }
        });

    }

    @Override
    public void onBaseSettingReceived(boolean baseConfigReady) {
        if (baseConfigReady) {
            if (this.mLoadingView != null) {
                this.mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            // Only chat targets get the person form; group and all other types get the group form,
            // each receiving the entity under the same key.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }


        } else {
            if (this.mLoadingView != null) {
                // On failure, tapping the failed view requests the settings again, which re-enters
                // onBaseSettingReceived.
                this.mLoadingView.showFailed(9998);
                this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        closeKeyboard(this);
        finish();
    }

    public static void closeKeyboard(SendRedPacketActivity sendRedPacketActivity) {
        sendRedPacketActivity.hideSoftKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    public void onEvent(PayResultEvent event) {
        if (event != null) {
            // Only RESULT_SUCCESS posts RedPacketSentEvent for the target and closes the page.
            // Any other code leaves it open.
            if (event.getResultCode() == PayActivity.RESULT_SUCCESS) {
                // The target type and id from the entity let listeners identify which conversation
                // or target the packet was sent to.
                if (packetEntity != null) {
                    MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }
}
