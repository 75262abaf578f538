/*
 * Feeds a ViewPager with fragments and tab titles from two parallel lists that callers swap in
 * whole, keeping the caller's list objects. Only setDataChanged tells the pager to refresh; the
 * add overloads just replace the lists.
 */
package com.selrovik.creatrix.assignment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessmentViewAdapter extends FragmentStatePagerAdapter {
   private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mFragNameList = new ArrayList<>();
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

    /**
     * POSITION_NONE makes every refresh drop and recreate all pages rather than keep fragments at
     * their old positions.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragNameList.get(position);
    }

   public void add(List<Fragment> fragment,List<String> title) {
        mFragmentList = fragment;
        mFragNameList = title;
    }
    public void setDataChanged(List<Fragment> fragment,List<String> title) {
        mFragNameList = title;
        mFragmentList=fragment;
        this.notifyDataSetChanged();
    }

    /**
     * The titles stay as they were, so the old title list must still cover every new position or
     * getPageTitle throws.
     */
    public void add(List<Fragment> fragment) {
    mFragmentList = fragment;
    }
}
