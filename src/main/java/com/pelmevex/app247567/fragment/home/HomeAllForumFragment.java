/*
 * Fetches every forum section once and draws it as a plain vertical list. On success the sections
 * are handed to MyApplication, and showForums rebuilds ll_all_forum from
 * MyApplication.getParentForumsList() rather than from the reply itself. Each section adds a name
 * label followed by one inflated row per subforum. The follow button goes through ForumHomeHelper
 * and writes the outcome back to MyApplication; a row tap either hands the board back to a pick
 * screen or opens the plate.
 */
package com.pelmevex.app247567.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Forum.ForumPlateActivity;
import com.pelmevex.app247567.entity.forum.ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity;
import com.pelmevex.app247567.fragment.adapter.ForumHomeHelper;
import com.pelmevex.app247567.fragment.forum.ForumPlateFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity.DataEntity.ForumsEntity;

import api.ForumApi;
import callback.ApiCallback;
import event.ForumSelectEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * The all-forums tab of the main screen (module "all_forum"), and the page of the allforum link:
 * every section with its plates from the server, each plate as the forum tab shows it (a tap opens
 * the plate, its button follows it). The sections are kept as the app's forum list
 * (MyApplication.addAllForumData).
 */
public class HomeAllForumFragment extends BaseHomeFragment {
    /**
     * Argument: the boards are offered to publish in (ForumPublishSelectActivity); a tap posts the
     * board as a ForumSelectEvent and closes the screen.
     */
    public static final String PICK_KEY = "pick";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_all_forum;
    }

    @Override
    public void init() {
        // The loading view covers the screen until the first reply.
        loadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        ApiClient.getInstance().create(ForumApi.class).getAllForums().enqueue(new ApiCallback<ResultAllForumEntity>() {
            public void onAfter() {
            }

            public void onFail(Call<ResultAllForumEntity> call, Throwable throwable, int ret) {
                // The retry shows loading again and repeats the whole request.
                loadingView.showFailed(false, ret);
                loadingView.setOnFailedClickListener(v -> {
                    loadingView.showLoading(false);
                    loadData();
                });
            }

            public void onOtherRet(ResultAllForumEntity entity, int ret) {
                // Any non-success code gets the same failure view and retry.
                onFail(null, null, ret);
            }

            public void onSuc(ResultAllForumEntity entity) {
                // Dismissed even when the reply has no forums; then nothing is drawn and the list
                // keeps whatever it held.
                loadingView.dismissLoadingView();
                if (entity.getData() != null && entity.getData().getForums() != null) {
                    // Stored first because showForums reads the sections back from MyApplication.
                    MyApplication.addAllForumData(entity.getData().getForums());
                    showForums();
                }
            }
        });
    }

    private void showForums() {
        LinearLayout list = getView().findViewById(R.id.ll_all_forum);
        // Emptied first so a reload does not add the sections twice.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        ForumHomeHelper helper = new ForumHomeHelper(context);
        for (int s = 0; s < MyApplication.getParentForumsList().size(); s++) {
            final ForumsEntity section = MyApplication.getParentForumsList().get(s);
            // Captured for the plate screen's CHILD_PLAT_INDEX_KEY extra.
            final int sectionIndex = s;
            TextView name = new TextView(context);
            name.setText(section.getName());
            // setPadding takes pixels, so the spacing changes with screen density.
            name.setPadding(24, 24, 24, 8);
            list.addView(name);
            for (final ForumsEntity.SubforumEntity sub : section.getSubforum()) {
                // A ForumHotPlatEntity is built from the subforum so ForumHomeHelper can toggle
                // it; sub.getFid() must be a decimal integer string, or parseInt throws.
                final ForumHotPlatEntity plate = new ForumHotPlatEntity();
                plate.setFid(Integer.parseInt(sub.getFid()));
                plate.setIs_follow(sub.getIsfavor());
                View row = inflater.inflate(R.layout.item_forum_hot_plate, list, false);
                ((TextView) row.findViewById(R.id.tv_plate_name)).setText(sub.getName());
                ((SimpleDraweeView) row.findViewById(R.id.sdv_plate_logo)).setImageURI(sub.getLogo() == null ? "" : sub.getLogo());
                final TextView follow = row.findViewById(R.id.tv_plate_follow);
                // isfavor 1 shows the followed label; any other value shows follow.
                follow.setText(sub.getIsfavor() == 1 ? R.string.forum_plate_followed : R.string.forum_plate_follow);
                // After toggleFollow the callback reads the plate's follow flag, records it in
                // MyApplication and relabels the button; sub itself is not updated.
                follow.setOnClickListener(v -> helper.toggleFollow(plate, () -> {
                    MyApplication.followForumPlate(sub.getFid(), plate.getIs_follow());
                    follow.setText(plate.getIs_follow() == 1 ? R.string.forum_plate_followed : R.string.forum_plate_follow);
                }));
                row.setOnClickListener(v -> {
                    // Pick mode only when the arguments exist and PICK_KEY is true; otherwise the
                    // tap opens the plate.
                    if (getArguments() != null && getArguments().getBoolean(PICK_KEY)) {
                        // The theme types come with the board's publish config, which the editor loads.
                        MyApplication.getBus().post(new ForumSelectEvent(sub.getFid(), sub.getName(), null));
                        getActivity().finish();
                        return;
                    }
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra(ForumPlateFragment.FID_KEY, sub.getFid());
                    intent.putExtra(ForumPlateFragment.FNAME_KEY, sub.getName());
                    // The plate screen also receives the section's index in the list.
                    intent.putExtra(ForumPlateFragment.FROM_SOURCE_KEY, true);
                    intent.putExtra(ForumPlateFragment.CHILD_PLAT_INDEX_KEY, sectionIndex);
                    startActivity(intent);
                });
                list.addView(row);
            }
        }
    }
}
