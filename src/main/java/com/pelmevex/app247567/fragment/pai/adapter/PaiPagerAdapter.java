package com.pelmevex.app247567.fragment.pai.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.fragment.pai.PaiActiveFragment;

import java.util.List;

/**
 * The tabs under the moments head: one PaiActiveFragment per title, its tab id the title's
 * position (0 the newest moments, 1 the friends' moments).
 */
public class PaiPagerAdapter extends FragmentPagerAdapter {

    public final List<String> titles;
    public final PaiActiveFragment[] fragments;

    public PaiPagerAdapter(FragmentManager fragmentManager, List<String> titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = new PaiActiveFragment[titles.size()];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = PaiActiveFragment.newInstance(position);
        }
        return fragments[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof PaiActiveFragment) {
            fragments[position] = (PaiActiveFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /** Whether the list of tab position can still scroll up (is not at its top). */
    public boolean canScrollVertically(int position) {
        PaiActiveFragment fragment = position < fragments.length ? fragments[position] : null;
        View view = fragment == null ? null : fragment.getView();
        View list = view == null ? null : view.findViewById(R.id.recyclerView);
        return list != null && list.canScrollVertically(-1);
    }

    /** The tab was tapped again: its list goes to the top and reloads. */
    public void refreshFromTab(int position) {
        if (position < fragments.length && fragments[position] != null) {
            fragments[position].scrollToTopAndRefresh();
        }
    }

    /** The title was tapped twice: the same as refreshFromTab. */
    public void refreshFromTitle(int position) {
        refreshFromTab(position);
    }
}
