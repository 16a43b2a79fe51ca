/*
 * Supplies a fragment pager with one page per tab. The page count and titles come from the tab
 * list, and each page's fragment is taken from the fragment list at the same index. Both lists are
 * held as passed in, so they must stay in the same order.
 */
package com.pelmevex.app247567.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/**
 * 企业活动页面tab适配器
 */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    public List<BaseScrollFragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fragmentManager, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<BaseScrollFragment> fragments) {
        super(fragmentManager);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows tabs, so fragments needs at least as many entries as tabs, or getItem
        // fails on the extra index.
        return tabs.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}
