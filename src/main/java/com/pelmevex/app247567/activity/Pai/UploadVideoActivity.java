/*
 * Lists the signed-in user's queued moments from the local GreenDao publish table, highest id
 * first. Each row is a plain TextView showing the text and a state label. The query runs once in
 * init, so the list is a snapshot and does not refresh while the screen is open. ButterKnife.bind
 * must run before btnFinish and recyclerView are used, because both fields are null until then.
 */
package com.pelmevex.app247567.activity.Pai;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.entity.pai.Pai_PublishEntity;
import com.pelmevex.app247567.util.UserManager;
import com.greendao.Pai_PublishEntityDao;
import com.qianfanyun.base.base.BaseActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import database.GreenDaoManager;

/**
 * The signed-in user's moments waiting to upload (the publish queue), newest first; btnFinish
 * closes the screen.
 */
public class UploadVideoActivity extends BaseActivity {

    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public List<Pai_PublishEntity> items;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        btnFinish.setOnClickListener(v -> finish());
        // The filter on uid hides rows queued by other accounts. Ordering by id in descending
        // order puts the most recently inserted moment at the top.
        items = GreenDaoManager.getInstance().getPublishQueryBuilder()
                .where(Pai_PublishEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()))
                .orderDesc(Pai_PublishEntityDao.Properties.Id)
                .list();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // This converts 12 dp to pixels; on a density 3.0 screen that gives 36 px of
                // padding on each side.
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                // The subclass is empty because ViewHolder is abstract and this holder needs
                // nothing beyond its itemView.
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Pai_PublishEntity item = items.get(position);
                // State 1 shows compressing, 2 uploading and 4 failed; any other value, such as 3,
                // shows published.
                String state = item.getState() == 1 ? "压缩中" : item.getState() == 2 ? "上传中" : item.getState() == 4 ? "上传失败" : "已发布";
                ((TextView) holder.itemView).setText((item.getContent() == null ? "" : item.getContent()) + "  " + state);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }
}
