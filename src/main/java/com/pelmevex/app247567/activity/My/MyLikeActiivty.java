/*
 * Shows a screen of three swipeable tabs over a PaiViewPager. init inflates the layout, looks up
 * the views, gives a LikePagerAdapter the titles, links the TabLayout to the pager, records the
 * selected page index and lets the finish icon or the back key close the screen; onDestroy
 * releases the binding made in init.
 */
package com.pelmevex.app247567.activity.My;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.activity.My.adapter.LikePagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app247567.wedgit.PaiViewPager;

public class MyLikeActiivty extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        // The Unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (PaiViewPager) findViewById(R.id.viewpager);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        finishButton = (ImageView) findViewById(R.id.iv_finish);
        //去除默认的padding
        toolbar.setContentInsetsAbsolute(0, 0);
        // Called before the pager is set up, as part of the screen setup inherited from
        // BaseActivity.
        setSlidrCanBack();
        // A limit of 3 keeps every page of the three tabs alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new LikePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    private TabLayout tabLayout;
    private PaiViewPager viewPager;
    /**
     * Tab labels in page order; their count sets how many pages the adapter is given titles for.
     */
    private final String[] titles = {"喜欢我的", "我喜欢的", "相互喜欢"};
    private LikePagerAdapter pagerAdapter;
    private int currentPosition = 0;
    private Toolbar toolbar;
    private ImageView finishButton;
    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the views bound in init are released.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
