package com.pelmevex.app247567.activity.Forum;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.BottomPopularityAdapter;
import com.pelmevex.app247567.entity.forum.RankInfoEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.RankService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Reward ranking of a thread or moment: its rewarders in order with what each gave, the server's
 * first page of the ranking of that type for the tid.
 */
public class RankListActivity extends BaseActivity {

    /**
     * Extra "tid": thread or moment id, 0 when unknown.
     */
    public int tid;

    /**
     * Extra "type": 1 for a thread's reward list, 2 for a moment's.
     */
    public int type;

    /**
     * Extra "type_header": header text of the list.
     */
    public String typeHeader;

    private BottomPopularityAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        typeHeader = getIntent().getStringExtra("type_header");
        setTitle(R.string.reward_rank_title);
        adapter = new BottomPopularityAdapter(this, type);
        RecyclerView list = new RecyclerView(this);
        list.setId(R.id.rv_rank);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onInitData() {
        mLoadingView.showLoading();
        ApiClient.getInstance().create(RankService.class).getRankList(tid, type, 1).enqueue(new ApiCallback<BaseEntity<RankInfoEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable throwable, int ret) {
                mLoadingView.showFailed(ret);
                mLoadingView.setOnFailedClickListener(v -> onInitData());
            }

            @Override
            public void onOtherRet(BaseEntity<RankInfoEntity> entity, int ret) {
                onFail(null, null, ret);
            }

            @Override
            public void onSuc(BaseEntity<RankInfoEntity> entity) {
                if (entity.getData() == null || entity.getData().getList() == null || entity.getData().getList().isEmpty()) {
                    mLoadingView.showEmpty(true, "还没有人打赏");
                    return;
                }
                mLoadingView.dismissLoadingView();
                adapter.setData(entity.getData().getList());
            }
        });
    }
}
