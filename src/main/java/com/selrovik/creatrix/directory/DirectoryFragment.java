/*
 * Hosts the directory screen: a tab strip over a ViewPager whose pages come from the children of
 * one menu entry, plus a search action that sends the typed text to every staff and student page.
 * onActivityCreated looks up the menu entry by the id in the arguments, turns each child's code
 * into a page and a label, and attaches the adapter. onCreateOptionsMenu wires up the search view,
 * whose listeners call refreshAllTabs. refreshAllTabs reads the adapter's fragment list, so search
 * depends on the adapter having been built first.
 */
package com.selrovik.creatrix.directory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.directory.view.FacultyDirectory;
import com.selrovik.creatrix.directory.view.StudentDirectory;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuChildren;
import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class DirectoryFragment extends Fragment{

    private TabLayout directoryTabs;
    private ViewPager directoryViewPager;
    private DirectoryViewPagerAdapter directoryViewPagerAdapter;
    /**
     * Stays empty when the fragment has no arguments; otherwise it holds the "MenuId" argument,
     * which is null if that key is absent.
     */
    private String menuId = "";
    private SearchView searchView;
    private MenuItem item;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directory_new, container, false);
        directoryViewPager = view.findViewById(R.id.view_pager_directory);
        directoryTabs = view.findViewById(R.id.tabs_directory);
        // Needed so that onCreateOptionsMenu is called for this fragment and the search item
        // appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items the host added before inflating the search menu, so the toolbar shows this
        // fragment's menu instead.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        item = menu.findItem(R.id.search);
        // Built with the action bar's themed context so it matches the toolbar. This requires the
        // host to be an AppCompatActivity that has a support action bar.
        searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItemCompat.setActionView(item, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because the tabs are already filtered on
                // each text change.
                AppUtils.hideKeyboard(getActivity());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchText) {

                // Every change, including clearing the text to empty, is forwarded to all
                // directory tabs.
                refreshAllTabs(searchText);
                return true;
            }
        });

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every tab to unfiltered, then clears the text and collapses both the
                // search view and its menu item.
                refreshAllTabs("");
                searchView.setQuery("", false);
                searchView.onActionViewCollapsed();
                item.collapseActionView();
            }
        });

        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            final ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Expanding and collapsing apply the same gradient background. Returning true lets
                // the action go ahead.
                if (actionbar != null) {
                    actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.action_bar_gradient));
                }

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (actionbar != null) {
                    actionbar.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.action_bar_gradient));
                }

                return true;
            }
        });
    }

    /**
     * Walks the adapter's pages and calls setRefresh with the text on each FacultyDirectory or
     * StudentDirectory page; blank placeholder pages are skipped.
     */
    private void refreshAllTabs(String str){
        List<Fragment> fra = directoryViewPagerAdapter.mFragmentList;
        if(fra != null && fra.size() > 0) {
            int listSize = fra.size();
            for (int i = 0; i < listSize; i++) {
                Fragment fragment = fra.get(i);
                if(fragment instanceof FacultyDirectory){
                    ((FacultyDirectory) fragment).setRefresh(str);
                }else if(fragment instanceof StudentDirectory){
                    ((StudentDirectory) fragment).setRefresh(str);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Directory");
        }
        if (getArguments() != null)
            menuId = getArguments().getString("MenuId");

        Log.e("Menu Id : ", menuId);

        // The Realm lookup returns a detached copy, so its children can be read here after the
        // Realm has closed.
        MenuParent menuParent = getMenuData(menuId);
        ArrayList<Fragment> menuItemList = new ArrayList<>();
        ArrayList<String> menuLabelList = new ArrayList<>();

        if (menuParent != null && menuParent.getChildren() != null && menuParent.getChildren().size() > 0) {
            int size = menuParent.getChildren().size();
            for (int i = 0; i < size; i++) {
                MenuChildren menuChildren = menuParent.getChildren().get(i);
                // Null children are skipped, so the page list and the label list stay the same
                // length and in the same order; getItem and getPageTitle index both by the same
                // position.
                if (menuChildren != null) {
                    menuItemList.add(addFragments(menuChildren.getId()));
                    menuLabelList.add(menuChildren.getLabel());
                }
            }
        }
        // Keeps up to two pages on each side of the current page alive, so with three tabs all of
        // them stay created.
        directoryViewPager.setOffscreenPageLimit(2);
        directoryViewPagerAdapter = new DirectoryViewPagerAdapter(getChildFragmentManager());
        directoryViewPagerAdapter.addFragment(menuItemList, menuLabelList);
        directoryViewPager.setAdapter(directoryViewPagerAdapter);
        directoryTabs.setupWithViewPager(directoryViewPager);
        // Exactly two tabs share the width evenly. Any other count, including zero or one, uses
        // scrolling tabs.
        if(menuItemList.size() == 2){
            directoryTabs.setTabMode(TabLayout.MODE_FIXED);
        }else{
            directoryTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * Maps a child code to its page. The two directory codes get their list screens, and any other
     * code gets an empty Fragment so that its tab still lines up with its label.
     */
    private Fragment addFragments(String moduleCode) {
        Fragment fragment;
        switch(moduleCode) {
            case "STAFFDIRECTORY":
                fragment = new FacultyDirectory();
                break;
            case "STUDENTDIRECTORY":
                fragment = new StudentDirectory();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }

    /**
     * Pages are added once through addFragment, before setAdapter. getItem returns the stored
     * instance rather than creating one, and each title comes from the label at the same index.
     */
    class DirectoryViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragNameList = new ArrayList<>();

        DirectoryViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        //Add the fragments before attaching the fragments to view pager
        private void addFragment(List<Fragment> fragment, List<String> title) {
            mFragmentList.addAll(fragment);
            mFragNameList.addAll(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragNameList.get(position);
        }
    }

    /**
     * Opens the default Realm and finds the first MenuParent whose id equals menuId. It copies
     * that entry out before the finally block closes the Realm, and returns null when nothing
     * matches.
     */
    private MenuParent getMenuData(String menuId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            MenuParent menuParent = realm.where(MenuParent.class).equalTo("id", menuId).findFirst();
            return menuParent != null ? realm.copyFromRealm(menuParent) : null;
        } finally {
            realm.close();
        }
    }

}
