/*
 * Shows a pull-to-refresh feed of nearby posts, loaded only after the location permission is
 * granted and a fresh location fix is taken. initViews builds the adapter, shows the loading view
 * and calls checkLocationPermission. The same check runs again on every refresh or load-more, so
 * each page request re-locates the device before loadNearbyPage sends the coordinates and the
 * list's current page to NearbyApi. Responses go to the list through handleData. Events from the
 * application bus update likes, replies and deletions in the adapter in place.
 */
package com.pelmevex.app247567.fragment.pai;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app247567.util.NumericChecker;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import location.LocationCallback;
import location.LocationService;
import location.LocationServiceHolder;

import api.NearbyApi;

import retrofit2.Call;

import network.ApiClient;

import preference.PreferenceHelper;

import callback.ApiCallback;

public class PaiNearDynamicFragment extends BaseLazyFragment {
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String SIDE_ID_KEY = "side_id";
    public static final String ADDRESS_KEY = "address";

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    private PaiDelegateAdapter adapter;

    private LocationService locationService;

    private boolean videoOnWifi = true;

    private String sideId;
    private int sideIdSource;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_dynamic;
    }

    @Override
    public void initViews() {
        // Replaces the field's initial true with the stored wifi_video setting, which is false
        // when nothing is stored.
        videoOnWifi = PreferenceHelper.getInstance().getBoolean("wifi_video", false);
        // The adapter is set on the list before checkLocationPermission runs, because a successful
        // fix ends in handleData on this list.
        initAdapter();
        mLoadingView.showLoading(false);
        checkLocationPermission();
    }


    /**
     * Both buttons get click handlers. The negative button only dismisses the dialog, and the
     * positive one opens the system settings screen without dismissing it.
     */
    private Custom2btnDialog buildPermissionDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

        return dialog;
    }

    private void checkLocationPermission() {
        // Fetches the shared location service on each call. The permission check then either
        // requests a fix or reports the failure to both the loading view and the list.
        locationService = LocationServiceHolder.getInstance();
        NumericChecker.checkPermission(getActivity(), "附近的人功能", new NumericChecker.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationService.requestLocation(mContext, new LocationCallback() {
                    @Override
                    public void locationError(String e) {
                        // The location failed even though permission was granted. The refresh is
                        // stopped, both views are marked failed with 6666, and the settings dialog
                        // asks the user to check GPS, Wi-Fi and location permission.
                        mLoadingView.showFailed(false, 6666);
                        recyclerView.refreshComplete();
                        recyclerView.showLoadFailed(6666);
                        buildPermissionDialog().showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        // The fix is stored in the shared holder before loading. Then 0 is passed
                        // as sideId, and the coordinates are passed as strings built by
                        // concatenation, so 31.2 becomes "31.2".
                        LocationServiceHolder.getInstance().saveLocation(locationResultEntity);
                        loadNearbyPage(0, locationResultEntity.getLatitude() + "", locationResultEntity.getLongitude() + "");
                    }
                });
            }

            @Override
            public void noPermission() {
                // Without permission, the loading view and the list show failure and a short toast
                // appears. No settings dialog is offered on this path.
                mLoadingView.showFailed(false, 6666);
                recyclerView.refreshComplete();
                recyclerView.showLoadFailed(6666);
                Toast.makeText(mContext,"没有权限无法进行操作哦",Toast.LENGTH_SHORT).show();

            }

        });
    }

    private void initAdapter() {
        // The adapter shares the list's recycled view pool and layout manager. The divider added
        // below is built from the adapter's sub-adapters, so the adapter has to be created first.
        adapter = new PaiDelegateAdapter(mContext, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of zero makes item changes redraw without the change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Refresh and load-more both go through the permission and location check again.
                // The page argument is not used here, because loadNearbyPage reads the list's own
                // page.
                checkLocationPermission();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    /**
     * sideId is sent to the API as given, and callers in this class pass 0. The page comes from
     * recyclerView.getmPage(), so the list must already be on the page to load.
     */
    public void loadNearbyPage(int sideId, String latitude, String longitude) {
        ApiClient.getInstance().create(NearbyApi.class)
                .getNearbyDynamic(sideId, recyclerView.getmPage(), latitude, longitude)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // The empty view is shown only when page 1 comes back with no feed items.
                        // handleData is called in every success case, whether the feed is empty or
                        // not.
                        if (recyclerView.getmPage() == 1) {
                            if ((data.getData().getFeed() == null || data.getData().getFeed().size() == 0)) {
                                mLoadingView.showEmpty();
                            }
                        }
                        recyclerView.handleData(data);
                    }

                    @Override
                    public void onAfter() {
                        // Ends the list's refresh once the request is done. The failure handlers
                        // below only mark the list as failed.
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                        // On a network failure, the list shows its failure state with the
                        // callback's id. Unlike onOtherRet, this path leaves the loading view as
                        // it is.
                        recyclerView.showLoadFailed(id);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // A response with another return code hides the loading view and passes
                        // that code to the list's failure display.
                        mLoadingView.dismissLoadingView();
                        recyclerView.showLoadFailed(ret);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The unregister call is wrapped so that an exception from the bus is only printed and
        // super.onDestroy still runs.
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void registerEventBus() {
        // Registers this fragment with the application bus so the event methods below can receive
        // its events until onDestroy unregisters it.
        MyApplication.getBus().register(this);
    }

    public void onEvent(PaiNewLikeEvent event) {
        // Sets the like state of the post with the event's side id in the adapter.
        adapter.updateLikeState(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        // Adds the event's reply to the post with the matching side id.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEventMainThread(PaiDeleteEvent event) {
        // Removes the post with the event's id from the list.
        adapter.deletePai(event.getId());
    }
}
