/*
 * Feeds a ViewPager from two parallel lists, fragments and their tab titles, where index i of one
 * belongs with index i of the other. The lists are replaced wholesale rather than copied. Only
 * setDataChanged tells the pager to refresh, and because getItemPosition reports POSITION_NONE,
 * each refresh discards and recreates every page.
 */
package com.selrovik.creatrix.assessment.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentViewAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private List<String> mFragNameList = new ArrayList<String>();

    public AssessmentViewAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragNameList.get(position);
    }

    public void add(List<Fragment> mFragmentList, List<String> mFragNameList) {
        this.mFragmentList = mFragmentList;
        this.mFragNameList = mFragNameList;

    }

    public void setDataChanged(List<Fragment> mFragmentList, List<String> mFragNameList) {
        this.mFragNameList = mFragNameList;
        this.mFragmentList = mFragmentList;

        notifyDataSetChanged();
    }

    /**
     * Swaps only the fragment list; the existing title list must still hold an entry for every
     * fragment position or getPageTitle fails.
     */
    public void add(List<Fragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
    }
}
