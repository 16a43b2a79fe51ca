/*
 * Hosts a two-tab pager of the user's friends lists behind a login check. init sends users who are
 * not logged in to the login screen and stops. Otherwise it reads which tab to open from a view
 * intent's type query parameter or a toFans extra, shows the loading view and calls loadTabs.
 * loadTabs fetches the first page of friend data, takes the tab names from its ext block, builds
 * the pager and selects the second tab when type is "1".
 */
package com.pelmevex.app247567.activity.My.myFriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.adapter.MyFriendPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import account.LoginManager;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import network.ApiClient;

public class MyFriendActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Static, so the names are shared by every instance; its two entries are filled in response
     * order.
     */
    public static String[] tabNames = new String[2];
    public MyFriendPagerAdapter pagerAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        ButterKnife.bind(this);
        setSlideBack();
        // Returning right after finish skips the intent parsing and the network request for a
        // logged-out user.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        try {
            if (getIntent() != null) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        type = uri.getQueryParameter("type");
                    }
                } else {
                    // The extra maps onto the same value a deep link passes, "1", so both routes
                    // open the second tab.
                    boolean toFans = getIntent().getBooleanExtra("toFans", false);
                    if (toFans) {
                        type = "1";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLoadingView.showLoading(true);
        initView();
        loadTabs();
    }

    private void initView() {
        tv_title.setText("我的好友");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadTabs() {
        ApiClient.getInstance().create(ForumApi.class).getMyFriends(0, 1).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> baseEntity) {
                mLoadingView.dismissLoadingView();
                // Tab names are copied by index, so the first response tab fills tabNames[0] and
                // the second fills tabNames[1].
                for (int i = 0; i < baseEntity.getData().getExt().getTabs().size(); i++) {
                    tabNames[i] = baseEntity.getData().getExt().getTabs().get(i).getTab_name();
                }
                pagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(), tabNames);
                viewpager.setAdapter(pagerAdapter);
                // Keeps both tab pages alive when switching between them.
                viewpager.setOffscreenPageLimit(2);

                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mTabLayout.setupWithViewPager(viewpager);
                mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
                // Selection waits until the tabs exist; type "1" opens index 1, and anything else
                // leaves the first tab selected.
                if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    mTabLayout.getTabAt(1).select();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable t, int RET_CODE) {
                // On error the loading view shows the code and no pager is built.
                mLoadingView.showErrorCode(RET_CODE);
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> baseEntity, int ret) {
                mLoadingView.showErrorCode(baseEntity.getRet());
            }
        });
    }
}
