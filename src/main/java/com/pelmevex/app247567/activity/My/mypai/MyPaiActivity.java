/*
 * Shows a two-tab pager of the signed-in user's content: the first tab takes its title from
 * configuration and the second lists replies. init binds the views, then sends a signed-out user
 * to LoginActivity and closes; only a signed-in user gets the pager built in initView. The back
 * key and the finish button both just close the activity.
 */
package com.pelmevex.app247567.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.LoginActivity;
import com.pelmevex.app247567.activity.adapter.MyPaiPagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import account.LoginManager;

public class MyPaiActivity extends BaseActivity {

    public MyPaiPagerAdapter pagerAdapter;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static and shared by every instance; init overwrites index 0 with the configured name before
     * the pager adapter reads the array.
     */
    public static String[] TAB_TITLES = {
            "我的", "我回复的"
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        // The signed-out path never calls initView, so the pager, tabs and finish button stay
        // unset.
        if (!LoginManager.getInstance().isLogin()){
            Intent i = new Intent(mContext,LoginActivity.class);
            startActivity(i);
            finish();
        }else{
            TAB_TITLES[0] = ConfigHelper.getPaiName(mContext);
            initView();
        }


    }

    private void initView(){
       pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), TAB_TITLES);
       viewpager.setAdapter(pagerAdapter);
       // With only two pages, a limit of 2 keeps both tab fragments alive while switching.
       viewpager.setOffscreenPageLimit(2);
       mTabLayout.setViewPager(viewpager);
       rl_finish.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              finish();
           }
       });
       setUniversalTitle(tvTitle);
    }

    /**
     * Back closes the activity directly instead of running the default handling.
     */
    @Override
    public void onBackPressed() {
       finish();
    }

    @Override
    public void setAppTheme() {

    }

}
