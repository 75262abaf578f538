/*
 * Feeds a pager fragments and tab titles from two parallel lists: the fragment list sets the page
 * count, and the title at the same index names each page. add fills the lists before the pager is
 * shown; setDataChanged swaps them and tells the pager to redraw.
 */
package com.selrovik.creatrix.directory.view.userprofile.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfileViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList= new ArrayList<>();
    private List<String> mFragNameList= new ArrayList<>();


    @Override
    public Fragment getItem(int position) {
        return this.mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragNameList.get(position);
    }

    public ProfileViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(List<Fragment> fragmentsList, List<String>titleList){
        this.mFragmentList = fragmentsList;
        this.mFragNameList = titleList;
    }

    /**
     * Keeps the current titles, so getPageTitle still needs a title at every fragment index.
     */
    public void add(List<Fragment> fragmentsList){
        this.mFragmentList = fragmentsList;
    }

    public void setDataChanged(List<Fragment> fragmentsList, List<String>titleList){
        this.mFragNameList = titleList;
        this.mFragmentList = fragmentsList;
        notifyDataSetChanged();
    }
}
