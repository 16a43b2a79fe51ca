/*
 * Shows the user's reading records as a three-column grid, with a close button in a custom
 * toolbar. init binds the views, makes the toolbar the action bar and attaches an adapter to the
 * RecyclerView. It then asks the NovelPageManager singleton for the records. The callback either
 * hands the list to the adapter or switches the loading view to its empty state.
 */
package com.pelmevex.app247567.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.adapter.NovelReadRecordAdapter;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelPageManager;
import novel.ReadRecord;
import novel.ReadRecordCallback;

import java.util.List;

public class NovelReadRecordActivity extends BaseActivity {

    @BindView(R.id.tool_bar_novel_record)
    Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    TextView titleTv;
    @BindView(R.id.rv_novel_record)
    RecyclerView rv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Three spans per row, so records fill the grid three at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        rv.setHasFixedSize(true);

        // The adapter is attached before loading starts, so the callback only has to call setData
        // on it.
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        NovelPageManager.getInstance().loadReadRecords(new ReadRecordCallback<List<ReadRecord>>() {
            @Override
            public void onRecordsLoaded(List<ReadRecord> list) {
                // The callback's thread is not assumed, so view updates are posted with
                // runOnUiThread. A null or zero-size list shows the empty state instead of an
                // empty grid.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null || list.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(list);
                        }
                    }
                });
            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NovelReadRecordActivity.this.finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
