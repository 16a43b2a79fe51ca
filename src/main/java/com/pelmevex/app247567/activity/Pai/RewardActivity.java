package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.RewardDialogUtil;

import java.io.Serializable;

/**
 * Rewards the author of a moment or thread: the user picks one of the post reward's amounts (in
 * cash), which is sent for the target as a post's reward is; the server's answer is shown.
 */
public class RewardActivity extends BaseActivity {

    /**
     * Extra "data": what is rewarded (RewardDataEntity).
     */
    public Serializable data;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        data = getIntent().getSerializableExtra("data");
        setTitle("打赏");
        final RewardDataEntity target = (RewardDataEntity) data;
        String[] items = new String[RewardDialogUtil.AMOUNTS.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = RewardDialogUtil.AMOUNTS[i] + " 元";
        }
        ListView amounts = new ListView(this);
        amounts.setId(com.pelmevex.app247567.R.id.lv_reward_amount);
        amounts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        amounts.setOnItemClickListener((parent, view, position, id) ->
                RewardDialogUtil.reward(this, target.getTargetTid(), 1, 0, RewardDialogUtil.AMOUNTS[position]));
        setContentView(amounts);
    }

    @Override
    protected void onInitData() {
    }
}
