/*
 * Shows a searchable, paged list of special topics and returns the one the user taps to whoever
 * opened the screen. naveToActivity stores the caller's callback in a static field and starts the
 * activity; init reads the "sid" extra, builds the list and fires the first request. getData is
 * the single request path: the first load, the search action, paging and the retry button all call
 * it, and it reads the list's current page, the keyword and specialTopicId. The static callback is
 * cleared in onBackPressed, which also runs after an item is chosen.
 */
package com.pelmevex.app247567.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.TopicSearchResult;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.KeyboardUtil;
import com.wangjing.utilslibrary.Logger;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import service.ModuleService;

import retrofit2.Call;

import network.ApiClient;

import callback.DataCallback;

import listener.NoDoubleClickListener;

public class ChooseSpecialTopicActivity extends BaseActivity {

    public PullRefreshRecycleView pullRecyclerView;
    public EditText searchInput;
    public TextView cancelText;
    /**
     * Static so naveToActivity can set it before the activity instance exists; it must be set
     * before the screen is started or a tap returns nothing.
     */
    public List<String> items = new ArrayList<>();
    public String keyword = "";
    public int specialTopicId = 75;
    public static DataCallback<TopicSearchResult> callBack;

    @Override
    public void init(Bundle mBundle) {
        setContentView(R.layout.activity_choose_special_topic);
        // Overwrites the default of 75 with the launcher's "sid" extra.
        specialTopicId = getIntent().getExtras().getInt("sid");


        pullRecyclerView = (PullRefreshRecycleView) findViewById(R.id.pull_recyclerView);
        cancelText = (TextView) findViewById(R.id.tvcancle);
        searchInput = (EditText) findViewById(R.id.et_text);

        // 点击完成
        cancelText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
        pullRecyclerView.getRecycleView().setBackgroundResource(R.color.transparent);
        pullRecyclerView.setAdapter(new BaseQuickAdapter<TopicSearchResult, BaseView>(R.layout.item_choose_special_topic) {

            @Override
            public void convert(@NonNull BaseView helper, TopicSearchResult item) {
                RRelativeLayout rlBody = helper.getView(R.id.rl_body);
                View line = helper.getView(R.id.line);
                line.setVisibility(View.VISIBLE);
                // Shapes the rows as one rounded card: a single row gets all four corners, the
                // first row the first two radii, the last row the last two, middle rows none. With
                // three rows, row 0 and row 1 keep their divider and row 2 hides it.
                if (mData.indexOf(item) == 0 && mData.indexOf(item) == mData.size() - 1) {
                    rlBody.getHelper().setCornerRadius(DensityUtil.dp2px(mContext, 7.5f), DensityUtil.dp2px(mContext, 7.5f), DensityUtil.dp2px(mContext, 7.5f), DensityUtil.dp2px(mContext, 7.5f));
                    line.setVisibility(View.GONE);
                } else if (mData.indexOf(item) == 0) {
                    rlBody.getHelper().setCornerRadius(DensityUtil.dp2px(mContext, 7.5f), DensityUtil.dp2px(mContext, 7.5f), 0, 0);
                } else if (mData.indexOf(item) == mData.size() - 1) {
                    rlBody.getHelper().setCornerRadius(0, 0, DensityUtil.dp2px(mContext, 7.5f), DensityUtil.dp2px(mContext, 7.5f));
                    line.setVisibility(View.GONE);
                } else {
                    rlBody.getHelper().setCornerRadius(0, 0, 0, 0);
                }

                helper.setText(R.id.tv_my_title, item.getTitle());
                helper.setText(R.id.article, item.getArticles()+"文章");
                helper.setText(R.id.number, item.getCounts()+"阅读");
                helper.setText(R.id.time, item.getCreated_at());

                ImageLoader.INSTANCE.loadImage(helper.getView(R.id.iv_image),
                        item.getImg(),
                        ImageOptions.Companion.builder().placeholder(R.color.transparent).error(R.color.transparent).build());

                //条目的点击事件
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The callback is null-checked because onBackPressed may already have
                        // cleared it.
                        if (callBack != null) {
                            callBack.getData(item);
                        }
                        onBackPressed();
                    }
                });
            }
        }, new PullRefreshRecycleView.OnLoadListener() {
            @Override
            public void onLoad(int page, int pageSize) {
                // The page and pageSize arguments are not used; getData reads the page from
                // pullRecyclerView itself.
                getData();
            }
        }).setmPageSize(10);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                Logger.d("actionId" + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Logger.d("点击了搜索按钮");

                    keyword = searchInput.getText().toString();
                    // Resetting the page first makes the new keyword's results start from page 1
                    // instead of being appended to the old ones.
                    pullRecyclerView.resetPage();

                    KeyboardUtil.hideSoftInput(searchInput);
                    getData();
                    return true;
                }
                return false;
            }

        });

        mLoadingView.showLoading();
        getData();

    }

    /**
     * Sends the current page, keyword and specialTopicId to the topic search endpoint and feeds
     * the result into the list.
     */
    private void getData() {
        ApiClient.getInstance().create(ModuleService.class).searchTopic(pullRecyclerView.getmPage(), keyword, specialTopicId).enqueue(new ApiCallback<BaseEntity<List<TopicSearchResult>>>() {
            @Override
            public void onAfter() {
                // Runs after every outcome so the pull-to-refresh indicator always stops.
                pullRecyclerView.refreshComplete();
            }

            @Override
            public void onFail(Call<BaseEntity<List<TopicSearchResult>>> call, Throwable t, int failType) {
                // Only a failed first page replaces the screen with the error view; failures on
                // later pages leave the loaded items visible.
                if (pullRecyclerView.getmPage() == 1) {
                    mLoadingView.showFailed(0);
                    mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            pullRecyclerView.resetPage();
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onOtherRet(BaseEntity<List<TopicSearchResult>> json, int otherRet) {
                mLoadingView.dismissLoadingView();
                // A non-success return code is handled like a network failure on page 1, with the
                // same retry that restarts from page 1.
                if (pullRecyclerView.getmPage() == 1) {
                    mLoadingView.showFailed(0);
                    mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            pullRecyclerView.resetPage();
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<TopicSearchResult>> data) {
                mLoadingView.dismissLoadingView();
                pullRecyclerView.setData(data.getData());
                if (pullRecyclerView.getmPage() == 1) {
                    // The empty view is shown only when the first page has no items; an empty
                    // later page just ends the list.
                    if (data.getData().size() == 0) {
                        mLoadingView.showEmpty();
                    }
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Stores the callback statically before starting the activity, so init and the item clicks can
     * reach it.
     */
    public static void naveToActivity(Context context,int sid, DataCallback<TopicSearchResult> dataCallback) {
        Intent intent = new Intent(context, ChooseSpecialTopicActivity.class);
        intent.putExtra("sid", sid);
        callBack = dataCallback;
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Clearing the static callback releases the caller's listener and stops a later screen
        // from reusing it.
        callBack = null;
        super.onBackPressed();
    }
}
