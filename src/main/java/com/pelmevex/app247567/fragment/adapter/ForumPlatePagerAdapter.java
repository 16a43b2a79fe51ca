/*
 * Builds one ForumPlateThreadFragment per tab, each given the board fid, the tab's tab_id, typeId,
 * sortId and its own position. Pages the pager instantiates are recorded by position in pages and
 * dropped when destroyed, so refresh reaches only pages currently held. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.pelmevex.app247567.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app247567.fragment.forum.ForumPlateThreadFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a forum board: one thread list per tab (its name as the page title), all of board
 * fid with the chosen thread type and sort.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private final SparseArray<ForumPlateThreadFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId,
                                  List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.sortId = sortId;
        // Null tabs become an empty list, so getCount returns 0 and the pager shows nothing.
        this.tabs = tabs == null ? new ArrayList<>() : tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ForumPlateThreadFragment.newInstance(fid, tabs.get(position).getTab_id(), typeId, sortId, position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment restored from saved state instead of one from getItem, so
        // the page is recorded here rather than in getItem.
        Object o = super.instantiateItem(container, position);
        if (o instanceof ForumPlateThreadFragment) {
            pages.put(position, (ForumPlateThreadFragment) o);
        }
        return o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropped before the fragment is destroyed, so refresh cannot reach a page that is going
        // away.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** Reloads the list of page position (when it exists). */
    public void refresh(int position) {
        // Positions not yet created or already destroyed give null, and nothing happens.
        ForumPlateThreadFragment page = pages.get(position);
        if (page != null) {
            page.refresh();
        }
    }
}
