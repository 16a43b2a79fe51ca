/*
 * Shows one moment in one of three ways. With an upload intent it hosts the video pages at once
 * and fetches nothing. Otherwise it fetches the detail and shows the author, text and pictures.
 * When the first attachment is of type 2, it swaps to the video pages with this moment as the
 * feed. serviceIntent, set in onCreateContent, decides whether onInitData fetches at all.
 */
package com.pelmevex.app247567.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.PaiDetailVideoFragment;
import com.pelmevex.app247567.wedgit.AutoSudokuLinearLayout;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.ArrayList;
import java.util.List;

import api.NearbyApi;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * Detail of one moment (pai): its author, text and pictures from the server; a tap on a picture
 * opens the photo viewer; a video moment plays in the moment video pages (PaiDetailVideoFragment),
 * this one first, as does a video moment being published (extra "SERVICE_INTENT": the upload
 * service's intent, which the pages start, showing its progress). The app's router table
 * (QfRouterClass) names this screen.
 */
public class PaiDetailActivity extends BaseActivity {

    /**
     * Extra "id": id of the moment.
     */
    public String id;

    /**
     * The upload intent from "SERVICE_INTENT"; null for an existing moment.
     */
    private Intent serviceIntent;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        serviceIntent = getIntent().getParcelableExtra("SERVICE_INTENT");
        if (serviceIntent != null) {
            setContentView(R.layout.activity_pai_container);
            // Added only on the first creation; when the activity is recreated, the restored state
            // already holds its fragments.
            if (savedInstanceState == null) {
                loadRootFragment(R.id.fl_pai_container, PaiDetailVideoFragment.newInstance(null, null, 0, false, true, serviceIntent, 0, 0, 0, 0));
            }
            return;
        }
        setContentView(R.layout.activity_pai_detail);
    }

    @Override
    protected void onInitData() {
        if (serviceIntent != null) {
            return;
        }
        // A failed or refused request leaves the empty detail layout as it is.
        ApiClient.getInstance().create(NearbyApi.class).getPaiDetail(id).enqueue(new ApiCallback<BaseEntity<PaiNewDetailEntity>>() {
            public void onAfter() {
            }

            public void onFail(Call<BaseEntity<PaiNewDetailEntity>> call, Throwable throwable, int ret) {
            }

            public void onOtherRet(BaseEntity<PaiNewDetailEntity> entity, int ret) {
            }

            public void onSuc(BaseEntity<PaiNewDetailEntity> entity) {
                // A reply that arrives after the screen has started finishing is ignored.
                if (entity.getData() != null && !isFinishing()) {
                    show(entity.getData());
                }
            }
        });
    }

    private void show(PaiNewDetailEntity data) {
        // A first attachment of type 2 sends the whole moment to the video pages, even when later
        // attachments are pictures.
        if (data.getAttaches() != null && !data.getAttaches().isEmpty() && data.getAttaches().get(0).getType() == 2) {
            // The detail layout is replaced by the container, so the views of the text path are
            // not used.
            setContentView(R.layout.activity_pai_container);
            loadRootFragment(R.id.fl_pai_container, PaiDetailVideoFragment.newInstance(feedOf(data), null, 0, false, false, null, 0, 0, 0, 0));
            return;
        }
        if (data.getAuthor() != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(data.getAuthor().getUsername());
            ImageLoader.instance.loadImage((ImageView) findViewById(R.id.sdv_head), data.getAuthor().getAvatar());
        }
        ((TextView) findViewById(R.id.tv_content)).setText(data.getContent());
        // Every attachment becomes a picture entry, copying its url, its original url as big_url,
        // and its size. No attachments gives an empty grid.
        List<AttachesEntity> pictures = new ArrayList<>();
        if (data.getAttaches() != null) {
            for (com.qianfanyun.base.entity.common.CommonAttachEntity attach : data.getAttaches()) {
                AttachesEntity picture = new AttachesEntity();
                picture.setUrl(attach.getUrl());
                picture.setBig_url(attach.getOrigin_url());
                picture.setWidth(attach.getWidth());
                picture.setHeight(attach.getHeight());
                pictures.add(picture);
            }
        }
        ((AutoSudokuLinearLayout) findViewById(R.id.sudoku_image)).setData(pictures, false, this);
    }

    /**
     * The moment as the first item of a feed, as the video pages take it.
     */
    public static ModuleDataEntity.DataEntity feedOf(PaiNewDetailEntity data) {
        // Wraps the moment as a one-item feed, with its fields converted by JSON.toJSON as the
        // item's data.
        ModuleItemEntity item = new ModuleItemEntity();
        item.setData(JSON.toJSON(data));
        ModuleDataEntity.DataEntity feed = new ModuleDataEntity.DataEntity();
        // Copied into a new ArrayList, so the feed list can be changed later, unlike the fixed
        // singleton list.
        feed.setFeed(new ArrayList<>(java.util.Collections.singletonList(item)));
        return feed;
    }
}
