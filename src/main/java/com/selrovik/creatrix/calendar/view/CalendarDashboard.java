/*
 * Hosts a tabbed calendar screen of three pages, Today, Week and Month, each a
 * CalendarDashboardFragment shown in a ViewPager tied to a TabLayout. Once the activity exists it
 * may show a time zone dialog, styles the tabs from the saved theme, then rebuilds the page lists
 * and wires up the pager. The fragment list is shared by reference with the inner adapter, which
 * swaps in the fragment instances the pager actually creates, so the tab listener reaches the live
 * page.
 */
package com.selrovik.creatrix.calendar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.preference.PreferenceManager;
import com.selrovik.creatrix.support.apputility.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.CalendarMode;

import java.util.ArrayList;
import java.util.List;

public class CalendarDashboard extends Fragment {


    private List<CalendarDashboardFragment> fragmentList = new ArrayList<>();
    private List<String> fragNames = new ArrayList<>();
    private ViewPager calendarViewpager;
    private TabLayout calendarTabs;
    private CalendarViewAdapter calendarViewpagerAdapter;
    private OnTabSelectedListener onTabSelectedListener;
    private PreferenceManager preferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this fragment as contributing to the options menu, so the host calls its menu
        // callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_dashboard, container, false);
        calendarViewpager = view.findViewById(R.id.calendarViewpager);
        calendarTabs = view.findViewById(R.id.calendarTabs);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        preferenceManager = new PreferenceManager(getContext());
        // The dialog appears only while the shown-flag is false and a non-empty time zone is
        // stored; the null check runs first so equalsIgnoreCase is never called on null.
        if (!preferenceManager.getIS_TIMEZONE_SHOWN() && preferenceManager.getTIMEZONE() != null && !preferenceManager.getTIMEZONE().equalsIgnoreCase("")) {
            AppUtils.showTimeZoneDialog(getContext(), preferenceManager);
        }
        setTheme();
        // Both lists are emptied before refilling because the fields outlive a single call and the
        // adapter reads these same list objects.
        fragNames.clear();
        fragmentList.clear();

        fragNames.add("Today");
        // The Today page gets a null mode while Week and Month pass a CalendarMode; names and
        // fragments are added in pairs so index i of each list describes the same tab.
        fragmentList.add(CalendarDashboardFragment.getInstance(null));
        fragNames.add("Week");
        fragmentList.add(CalendarDashboardFragment.getInstance(CalendarMode.WEEKS));
        fragNames.add("Month");
        fragmentList.add(CalendarDashboardFragment.getInstance(CalendarMode.MONTHS));


        // With three pages, a limit of two keeps every other page alive whichever tab is current,
        // so switching tabs does not recreate fragments.
        calendarViewpager.setOffscreenPageLimit(2);
        calendarViewpagerAdapter = new CalendarViewAdapter(getChildFragmentManager(), fragmentList, fragNames);
        calendarViewpager.setAdapter(calendarViewpagerAdapter);
        calendarTabs.setupWithViewPager(calendarViewpager);
        calendarTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected position indexes fragmentList in tab order; each entry is a
                // CalendarDashboardFragment, which must implement OnTabSelectedListener for this
                // assignment to compile.
                onTabSelectedListener = fragmentList.get(calendarTabs.getSelectedTabPosition());
                onTabSelectedListener.onTabSelectedListener();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps the stored theme name, compared case-insensitively, to tab styling: white uses the
     * header text color for both states, purple and pink pick their gradients, and anything else
     * uses the default gradient; non-white themes show unselected tabs in dark secondary text and
     * the selected one in white. getTheme must not return null.
     */
    private void setTheme() {

        String theme = preferenceManager.getTheme();
        if (theme.toLowerCase().equalsIgnoreCase("white")) {
            calendarTabs.setBackground(getResources().getDrawable(R.color.white));
            calendarTabs.setTabTextColors(getResources().getColor(R.color.default_header_text), getResources().getColor(R.color.default_header_text));
        } else {
            if (theme.toLowerCase().equalsIgnoreCase("purple")) {
                calendarTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_purple));
            } else if (theme.toLowerCase().equalsIgnoreCase("pink"))
                calendarTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient_pink));
            else
                calendarTabs.setBackground(getResources().getDrawable(R.drawable.action_bar_gradient));


            calendarTabs.setTabTextColors(getResources().getColor(R.color.secondaryTextColorDark), getResources().getColor(R.color.white));
        }

    }


    private class CalendarViewAdapter extends FragmentStatePagerAdapter {
        private final List<CalendarDashboardFragment> mFragmentList;
        private final List<String> mFragNameList;

        public CalendarViewAdapter(FragmentManager fm, List<CalendarDashboardFragment> mFragmentList, List<String> mFragNameList) {
            super(fm);
            this.mFragmentList = mFragmentList;
            this.mFragNameList = mFragNameList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can hand back a fragment restored from saved state instead
            // of calling getItem, so the list entry is replaced with the instance really shown;
            // since the list is shared, the tab listener then notifies that instance.
            Object item = super.instantiateItem(container, position);
            mFragmentList.set(position, (CalendarDashboardFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragNameList.get(position);
        }
    }

}
