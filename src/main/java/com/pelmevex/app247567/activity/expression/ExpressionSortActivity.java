/*
 * Shows the expressions of one category, read from the category_id extra, in a four-column grid
 * that loads 30 items per page. Page 1 starts with a placeholder item whose path is "add", so the
 * adapter draws an add cell first. The right button toggles manageMode, which the adapter reads to
 * switch each cell between preview and selection. SelectImageListener fills selectedExpressions,
 * and the bottom bar's remove and delete actions send that selection to the server. Each
 * successful sort or delete, and each upload finished by UploadResultCallback, reloads page 1
 * through loadPage. Leaving the screen fires the registered RefreshNotifier listener once and then
 * clears it.
 */
package com.pelmevex.app247567.activity.expression;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelmevex.app247567.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.qianfanyun.qfui.recycleview.divider.SimpleGridDivider;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import api.ExpressionApi;

import callback.ApiCallback;

import network.ApiClient;

import refresh.RefreshNotifier;

import retrofit2.Call;

import listener.NoDoubleClickListener;

public class ExpressionSortActivity extends BaseActivity {

    public PullRefreshRecycleView recyclerView;
    public BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter; after a first-page load its first element is the add
     * placeholder.
     */
    public List<EveryBigSmileExpression> expressions = new ArrayList<>();
    /**
     * Holds the selected items in the order they were tapped, kept by SelectImageListener. The
     * remove action puts them at the front in this order. It is cleared after a successful sort or
     * delete, and on leaving manage mode.
     */
    public List<EveryBigSmileExpression> selectedExpressions = new ArrayList<>();

    public TextView removeButton;
    public TextView deleteButton;
    public RelativeLayout bottomLayout;
    public TextView titleView;
    public TextView closeButton;
    public TextView rightButton;
    public String categoryId;

    /**
     * ExpressionSortAdapter reads this on every bind, so refreshView must follow any change before
     * cells switch between preview and selection.
     */
    public boolean manageMode = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expression_sort);

        recyclerView = findViewById(R.id.rv_list);
        removeButton = findViewById(R.id.tv_remove);
        deleteButton = findViewById(R.id.tv_delete);
        bottomLayout = findViewById(R.id.rl_bottom);
        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.tv_close);
        categoryId = getIntent().getStringExtra("category_id");
        closeButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });

        rightButton = findViewById(R.id.tv_right_button);
        // The column count of 4 here must match the column count given to the divider below.
        recyclerView.applyLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.addDivider(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DensityUtil.dp2px(mContext, 0.25f), 4));
        rightButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the mode, then rebuilds the bottom bar and its listeners before redrawing,
                // so cells bind against the new mode.
                manageMode = !manageMode;
                updateMode();
                refreshView();
            }
        });
        // The adapter shares the expressions list and reads manageMode and selectedExpressions
        // back through this activity.
        adapter = new ExpressionSortAdapter(this, R.layout.expression_sort_item, expressions);
        // Loads further pages as the user scrolls; the page size of 30 set here matches the size
        // requested in loadPage.
        recyclerView.bindAdapter(adapter, new PullRefreshRecycleView.PageListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                loadPage(page);
            }
        }).setmPageSize(30);
        // The loading view covers the screen until the first page arrives, and onSuc dismisses it.
        mLoadingView.showLoading();
        loadPage(1);
        updateMode();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Returns first, then notifies the waiting listener once with the string shown. Clearing
        // the listener stops a later exit from notifying it again.
        super.onBackPressed();
        if (RefreshNotifier.Holder.getListener() != null) {
            RefreshNotifier.Holder.getListener().getData("refrish");
            RefreshNotifier.Holder.setListener(null);
        }
    }

    /**
     * While nothing is selected, remove and delete stay disabled and half transparent. Otherwise
     * the delete label carries the count, so three selected items give 删除(3). The adapter calls
     * this on every bind, so the bar also matches the selection after a redraw.
     */
    public void updateBottomText() {
        if (selectedExpressions.size() == 0) {
            deleteButton.setText("删除");
            removeButton.setEnabled(false);
            deleteButton.setEnabled(false);
            removeButton.setAlpha(0.5f);
            deleteButton.setAlpha(0.5f);

        } else {
            removeButton.setEnabled(true);
            deleteButton.setEnabled(true);
            removeButton.setAlpha(1.0f);
            deleteButton.setAlpha(1.0f);
            deleteButton.setText("删除(" + selectedExpressions.size() + ")");

        }
    }

    public final void refreshView() {
        adapter.notifyDataSetChanged();
        // One is subtracted for the add placeholder, so five items including it show 4.
        titleView.setText("添加的表情(" + (recyclerView.getData().size() - 1) + ")");
    }

    /**
     * Page 1 resets the list's page counter so its result starts a fresh list; later pages
     * continue from that counter.
     */
    public final void loadPage(int page) {
        if (page == 1) {
            recyclerView.setmPage(1);
        }
        ApiClient.getInstance().create(ExpressionApi.class).getExpressionList(categoryId + "", page, 30).enqueue(new ApiCallback<BaseEntity<List<EveryBigSmileExpression>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<EveryBigSmileExpression>>> call, Throwable e, int code) {

                // A failure replaces the screen with the error view only on the first page, and a
                // tap on it retries page 1. A failed later page leaves the items already shown as
                // they are.
                if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                    mLoadingView.showFailed(0);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(1);
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<EveryBigSmileExpression>> entity, int code) {
                // A non-success reply is handled like a failure, with the reply's code passed to
                // the error view.
                if (recyclerView.getmPage() == 1 && mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadPage(1);
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<EveryBigSmileExpression>> entity) {
                mLoadingView.dismissLoading();
                // This local list shadows the field and only carries this page's items to
                // setPageData.
                List<EveryBigSmileExpression> expressions = new ArrayList<>();
                List<EveryBigSmileExpression> tmpList = entity.getData();

                // the first page starts with the placeholder item for the add button
                if (page == 1) {
                    EveryBigSmileExpression expression = new EveryBigSmileExpression();
                    expression.setPath("add");
                    expressions.add(expression);
                }
                expressions.addAll(tmpList);
                recyclerView.setPageData(expressions);
                refreshView();
            }

        });
    }

    public final void updateMode() {
        updateBottomText();

        if (manageMode) {
            // Pull refresh is off during management, so a reload cannot replace items while they
            // are being selected.
            recyclerView.setRefreshEnabled(false);
            rightButton.setText("完成");
            bottomLayout.setVisibility(View.VISIBLE);
            // Clears the selection flags on the loaded items so every cell starts unselected.
            for (EveryBigSmileExpression entry : adapter.getData()) {
                entry.setSelected(false);
            }
            removeButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // the selected expressions are moved to the front of the order
                    List<EveryBigSmileExpression> newDataList = new ArrayList<>();
                    newDataList.addAll(adapter.getData());
                    // Drops the add placeholder at index 0 before building the new order.
                    newDataList.remove(0);
                    // Walks backwards so that removing an item does not shift the items still to
                    // be visited. Trace: data [add, A, B, C, D] with C then A selected becomes [A,
                    // B, C, D], then [B, D], and prepending the selection gives [C, A, B, D].
                    for (int i = newDataList.size() - 1; i >= 0; i--) {
                        EveryBigSmileExpression entry = newDataList.get(i);
                        if (entry.isSelected()) {
                            newDataList.remove(newDataList.get(i));
                        }
                    }
                    newDataList.addAll(0, selectedExpressions);
                    StringBuilder idBuilder = new StringBuilder();
                    for (EveryBigSmileExpression entry : newDataList) {
                        idBuilder.append(entry.getFace_id() + ",");
                    }
                    // Trims the trailing comma, so "3,1,2,4," becomes "3,1,2,4".
                    String ids = idBuilder.subSequence(0, idBuilder.length() - 1).toString();

                    // The server receives the whole new order of the loaded items as one
                    // comma-separated id string.
                    ApiClient.getInstance().create(ExpressionApi.class).sortExpressions(ids).enqueue(new ApiCallback<BaseEntity<Void>>() {
                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

                        }

                        @Override
                        public void onSuc(BaseEntity<Void> entity) {
                            // On success the selection is emptied and page 1 is reloaded to show
                            // the stored order. The failure callbacks do nothing, so the selection
                            // stays in place.
                            selectedExpressions.clear();
                            updateBottomText();
                            loadPage(1);
                        }


                        @Override
                        public void onOtherRet(BaseEntity<Void> entity, int code) {

                        }
                    });
                }
            });

            deleteButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Deletion asks for confirmation first, and only the OK button sends the
                    // request.
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getMessageView().setGravity(Gravity.CENTER);
                    dialog.showInfo("确认删除吗？\n删除的表情无法恢复", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StringBuilder idBuilder = new StringBuilder();
                            for (EveryBigSmileExpression entry : selectedExpressions) {
                                idBuilder.append(entry.getFace_id() + ",");
                            }
                            // Trims the trailing comma. The delete button is disabled by
                            // updateBottomText while the selection is empty, so the builder holds
                            // at least one id when OK can be reached.
                            String ids = idBuilder.subSequence(0, idBuilder.length() - 1).toString();

                            ApiClient.getInstance().create(ExpressionApi.class).deleteExpressions(ids).enqueue(new ApiCallback<BaseEntity<Void>>() {
                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

                                }

                                @Override
                                public void onSuc(BaseEntity<Void> entity) {
                                    // The confirmation dialog closes only on success; after a
                                    // failure it stays open and the selection is unchanged.
                                    loadPage(1);
                                    selectedExpressions.clear();
                                    updateBottomText();

                                    dialog.dismiss();
                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> entity, int code) {

                                }
                            });


                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });

        } else {
            // Leaving manage mode empties the selection, clears the flag on every loaded item, and
            // turns pull refresh back on.
            recyclerView.setRefreshEnabled(false);

            rightButton.setText("整理");
            bottomLayout.setVisibility(View.GONE);
            selectedExpressions.clear();
            for (EveryBigSmileExpression entry : adapter.getData()) {
                entry.setSelected(false);
            }
            recyclerView.setRefreshEnabled(true);
        }
    }
}
