/*
 * Lists nearby people, filtered by sex, time and age targets, in a pull-to-refresh list that loads
 * only after the location permission is granted and a fresh fix is taken. initViews sets up the
 * list and calls checkLocationPermission, which on success saves the fix and calls loadNearbyPage
 * with the list's current page. Refresh, load-more, the empty-view retry and a filter event all go
 * back through that check. The three filter fields are shared state sent with every request and
 * changed only by onEvent, which also resets the list. Without permission, a dialog leads to the
 * app's settings page and both of its buttons close the activity.
 */
package com.pelmevex.app247567.fragment.pai;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.Chat.adapter.ChatNearByDelegateAdapter;
import com.pelmevex.app247567.entity.pai.PaiNearbyDiaogEntity;
import com.pelmevex.app247567.util.NumericChecker;
import com.pelmevex.app247567.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppActivityManager;
import com.wangjing.utilslibrary.Logger;
import com.wangjing.utilslibrary.ResUtils;

import location.LocationCallback;
import location.LocationService;
import location.LocationServiceHolder;

import callback.ApiCallback;

import api.NearbyApi;

import network.ApiClient;

import retrofit2.Call;

public class PaiNearPersonFragment extends BaseLazyFragment {
    public static final int REQUEST_CODE = 1204;


    private static final String TAG = PaiNearPersonFragment.class.getSimpleName();

    @BindView(R.id.nearby_recyclerView)
    QfPullRefreshRecycleView recyclerView;

    private ChatNearByDelegateAdapter chatAdapter;

    private boolean firstLoad = true;
    /**
     * These filter values are sent unchanged with every request. They stay 0 until onEvent sets
     * them from a filter entity.
     */
    private int sexTarget = 0;
    private int timeTarget = 0;
    private int ageTarget = 0;
    private LocationService locationService;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_near_person;
    }

    @Override
    public void initViews() {
        // The adapter is set on the list before checkLocationPermission runs, because a successful
        // fix ends in handleData on this list.
        initRecyclerView();
        mLoadingView.showLoading(false);//先关闭提示
        checkLocationPermission();
    }


    private void initRecyclerView() {
        // The adapter shares the list's recycled view pool and layout manager. It is kept in
        // chatAdapter so that onEvent can clear it.
        recyclerView.setAdapter(chatAdapter = new ChatNearByDelegateAdapter(getActivity(), recyclerView.getRecycleView()
                .getRecycledViewPool(), recyclerView.getmLayoutManager()));
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A change duration of zero makes item changes redraw without the change animation.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        //加载更多
        recyclerView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // Every refresh and load-more re-checks permission and re-locates the device. The
                // page comes from the list itself in locationSuccess, not from this argument.
                checkLocationPermission();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    /**
     * Takes longitude before latitude, which is the reverse of the dynamic fragment's
     * loadNearbyPage. locationSuccess passes them in this order, and they go to getNearbyPeople
     * unchanged along with the three filters.
     */
    public final void loadNearbyPage(String longitude, String latitude, int page) {
        Logger.log(TAG, longitude + "," + latitude + "," + sexTarget + "," + timeTarget + "," + ageTarget + "," + page);
        ApiClient.getInstance().create(NearbyApi.class)
                .getNearbyPeople(longitude, latitude, sexTarget, timeTarget, ageTarget, page)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Ends the list's refresh once the request is done. The failure handlers
                        // below only mark the list as failed and leave the loading view alone.
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                        recyclerView.showLoadFailed(id);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        recyclerView.showLoadFailed(ret);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        // A missing or empty feed on page 1 shows an empty tip. Tapping the tip
                        // shows the loading view and runs the whole permission and location check
                        // again. On later pages nothing extra happens, and handleData is called in
                        // every case.
                        if (data.getData() == null || data.getData().getFeed() == null || data.getData().getFeed().size() == 0) {
                            if (recyclerView.getmPage() == 1) {
                                mLoadingView.showEmptyTip(R.mipmap.icon_empty, "附近咋一个人都没有呢");
                                mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //重新刷新
                                        mLoadingView.showLoading(true);
                                        checkLocationPermission();
                                    }
                                });
                            }
                        }
                        recyclerView.handleData(data);
                    }
                });
    }

    private void checkLocationPermission() {
        locationService = LocationServiceHolder.getInstance();
        NumericChecker.checkPermission(getActivity(), "附近的人功能", new NumericChecker.PermissionCallback() {
            @Override
            public void hasPermission() {
                locationService.requestLocation(mContext, new LocationCallback() {
                    @Override
                    public void locationError(String e) {
                        // A non-null error message is shown as a toast through the application
                        // context. The loading view and the list are then marked failed with code
                        // 0, and the refresh is stopped.
                        if (e != null) {
                            Toast.makeText(AppActivityManager.getContext(), e, Toast.LENGTH_SHORT)
                                    .show();
                        }
                        mLoadingView.showFailed(false, 0);
                        recyclerView.refreshComplete();
                        recyclerView.showLoadFailed(0);
                    }

                    @Override
                    public void locationSuccess(LocationResultEntity locationResultEntity) {
                        LocationServiceHolder.getInstance().saveLocation(locationResultEntity);
                        // The fix is saved in the shared holder and then sent as strings,
                        // longitude first, together with the list's current page.
                        loadNearbyPage(locationResultEntity.getLongitude() + "", locationResultEntity.getLatitude() + "", recyclerView.getmPage());
                    }
                });
            }

            @Override
            public void noPermission() {
                // Missing permission marks the loading view failed and asks the user to grant the
                // permission in the app's settings.
                mLoadingView.showFailed(false, 6666);
                showLocationPermissionDialog();
            }



        });
    }

    /**
     * Reports whether the GPS provider is enabled. It reads the location service from mContext.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE));
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检测WiFi是否连接
     */
    private static boolean isWifiConnected(Context context) {
        // Returns true only when an active network exists and its type is Wi-Fi. A null active
        // network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Both buttons of this two-button dialog dismiss it, and the positive one then opens the
     * system settings screen.
     */
    private Custom2btnDialog buildSettingsDialog() {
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
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        return dialog;
    }


    private void showGpsDialog() {
        // Shows the settings dialog with the GPS or Wi-Fi prompt.
        buildSettingsDialog().showInfo("请检查是否开启GPS或Wifi", "去设置", "取消");
    }

    private void showLocationPermissionDialog() {
        // Unlike the settings dialog, both buttons here finish the host activity, so declining
        // also leaves this screen.
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens this app's details page in system settings as a new task. The app is
                // identified by the package name from R.string.package_name.
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mIntent.setData(Uri.parse("package:" + ResUtils.getString(R.string.package_name)));
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                getActivity().finish();
            }
        });
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.showInfo("请检查是否打开定位权限", "去设置", "取消");
    }

    @Override
    public void registerEventBus() {
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Here super.onDestroy runs before the unregister call, the reverse of the dynamic
        // fragment. An exception from the bus is only printed.
        super.onDestroy();
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(PaiNearbyDiaogEntity entity) {
        // Stores the new filters, then resets the list and clears the adapter so that results
        // start over under them. It reloads through the permission check.
        sexTarget = entity.getSex_target();
        timeTarget = entity.getTime_target();
        ageTarget = entity.getAge_target();
        recyclerView.reset();
        chatAdapter.clear();
        checkLocationPermission();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
