/*
 * Reads the red packet id from the intent, sets up the receivers list, and fetches the packet
 * once; the LoadingView covers the page until the result arrives. Success fills the header views
 * and the list, a null payload shows the empty state, and any failure or non-success code shows
 * the failed state with a tap-to-retry that calls loadData again.
 */
package com.pelmevex.app247567.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.RedPacketListActivity;
import com.pelmevex.app247567.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketDetailEntity;

import api.RedPacketApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The record of a red packet, opened with its id in the extra "pid": its sender, wishes, money and
 * state from the server, and the users who received it. The list's switch opens the user's own
 * red packet record.
 */
public class RedPacketDetailsActivity extends BaseActivity {

    public int pid;
    public RedPacketShareAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without the extra the id is 0, and the request is still sent with it.
        pid = getIntent().getIntExtra("pid", 0);
        setContentView(R.layout.activity_red_packet_details);
        setTitle(R.string.red_packet_record);
        // The adapter sends messages to this main-thread Handler; what 1 opens the user's own
        // record list with type 1, and every message is consumed by returning true.
        adapter = new RedPacketShareAdapter(this, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                startActivity(new Intent(this, RedPacketListActivity.class).putExtra("type", 1));
            }
            return true;
        }));
        RecyclerView receivers = findViewById(R.id.rv_receivers);
        receivers.setLayoutManager(new LinearLayoutManager(this));
        receivers.setAdapter(adapter);
        // Loading is shown before the request; each outcome then replaces it with the failed,
        // empty or content state.
        mLoadingView.showLoading();
        loadData();
    }

    public void loadData() {
        ApiClient.getInstance().create(RedPacketApi.class).getRedPacketDetail(pid).enqueue(new ApiCallback<BaseEntity<RedPacketDetailEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketDetailEntity>> call, Throwable throwable, int ret) {
                // The retry listener is set on every failure, replacing the earlier one; a tap
                // shows loading again and repeats the whole request.
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(v -> {
                    mLoadingView.showLoading();
                    loadData();
                });
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketDetailEntity> entity, int ret) {
                // A non-success code goes down the failure path with a null call and throwable, so
                // it gets the same failed state and retry.
                onFail(null, null, ret);
            }

            @Override
            public void onSuc(BaseEntity<RedPacketDetailEntity> entity) {
                RedPacketDetailEntity packet = entity.getData();
                // A null payload shows the empty state with no retry.
                if (packet == null) {
                    mLoadingView.showEmpty(true, "红包不存在");
                    return;
                }
                // The status line falls back to the received count over the total, e.g. 3/10, when
                // the server sends no status text.
                mLoadingView.dismissLoadingView();
                ((TextView) findViewById(R.id.tv_sender)).setText(packet.getUser_name() + "的红包");
                ((TextView) findViewById(R.id.tv_msg)).setText(packet.getMsg());
                ((TextView) findViewById(R.id.tv_packet_money)).setText(packet.getMoney() + "元");
                ((TextView) findViewById(R.id.tv_packet_status)).setText(TextUtils.isEmpty(packet.getStatus_text())
                        ? "已领取" + packet.getReceive_num() + "/" + packet.getNum() + "个" : packet.getStatus_text());
                // The footer is set to its no-more state: loadData has no paging, and this one
                // response fills the whole list.
                adapter.setData(RedPacketShareAdapter.TYPE_RECEIVED, packet.getReceive());
                adapter.setFooterState(RedPacketShareAdapter.STATE_NOMORE);
            }
        });
    }
}
