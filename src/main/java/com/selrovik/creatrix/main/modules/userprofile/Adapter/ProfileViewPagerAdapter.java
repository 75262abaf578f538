/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists, where the title at
 * index i names the fragment at index i.
 */
package com.selrovik.creatrix.main.modules.userprofile.Adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mFragNameList = new ArrayList<>();


    public ProfileViewPagerAdapter(FragmentManager fm) {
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
        int index = mFragmentList.indexOf(object);
        // A fragment no longer in the list gets POSITION_NONE, so after notifyDataSetChanged the
        // pager drops its page; a fragment still present reports its current index.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragNameList.get(position);
    }

    /**
     * Swaps both list references without notifying the pager; setDataChanged does the same swap
     * and then notifies.
     */
    public void add(@Nullable List<Fragment> fragment, @Nullable List<String> title) {
        mFragmentList = fragment;
        mFragNameList = title;
    }

    /**
     * Replaces only the fragments; getPageTitle still reads titles by position from the previous
     * title list.
     */
    public void add(@Nullable List<Fragment> fragment) {
        mFragmentList = fragment;
    }


    public void setDataChanged(@Nullable List<Fragment> fragment, @Nullable List<String> title){
        mFragNameList = title;
        mFragmentList = fragment;
        notifyDataSetChanged();
    }

}
