/*
 * Shows a faculty user's dashboard: a collapsing header with the user's picture, name and email
 * above three tabbed pages (Schedule, Attendance, Pending Lessons). onCreateView finds the views
 * and builds the view model. onActivityCreated then colours the views from the stored theme,
 * connects the tabs to the pager, swaps the action bar title as the app bar collapses, and starts
 * a single profile load. The profile load runs on the IO scheduler and writes to views on the main
 * thread, and its disposable is kept until onDestroyView. Three view-model streams are subscribed
 * in onResume and disposed in onPause, with a fresh container for each resume.
 */
package com.selrovik.creatrix.userprofile.userdashboard.facultydashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selrovik.creatrix.R
import com.selrovik.creatrix.preference.PreferenceManager
import com.selrovik.creatrix.support.ui.CircleImageView
import com.selrovik.creatrix.userprofile.userdashboard.facultyattendance.FacultyAttendanceFragment
import com.selrovik.creatrix.userprofile.userdashboard.pendinglessons.PendingLessonsFragment
import com.selrovik.creatrix.userprofile.userdashboard.schedule.ScheduleFragment
import com.selrovik.creatrix.userprofile.userdashboard.studentdashboard.StudentDashboardFragment
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FacultyDashboardFragment : Fragment() {
    /**
     * Built in onCreateView, so onActivityCreated and onResume depend on onCreateView having run
     * first.
     */
    private lateinit var mViewModel: FacultyDashboardViewModel
    private lateinit var preferenceManager: PreferenceManager
    private lateinit var mCollapsingToolbar: CollapsingToolbarLayout
    private lateinit var mAppbar: AppBarLayout
    /**
     * Replaced with a new CompositeDisposable on every onResume and disposed on every onPause.
     */
    private lateinit var mSubscription: CompositeDisposable

    private var tv_user_name: TextView? = null
    private var tv_user_role: TextView? = null
    private var my_profile_view_pager: ViewPager? = null
    private var userImage: CircleImageView? = null
    private var my_profile_tabs: TabLayout? = null
    private var layout_coordinator: CoordinatorLayout? = null
    /**
     * Captured in onSubscribe of the profile load so onDestroyView can cancel a load that is still
     * running.
     */
    private var profileDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_faculty_dashboard, container, false)
        userImage = view.findViewById(R.id.profile_pic)
        tv_user_name = view.findViewById(R.id.tv_user_name)
        tv_user_role = view.findViewById(R.id.tv_user_role)
        my_profile_view_pager = view.findViewById(R.id.my_profile_viewPager)
        my_profile_tabs = view.findViewById(R.id.my_profile_tabs)
        layout_coordinator = view.findViewById(R.id.layout_coordinator)
        mCollapsingToolbar = view.findViewById(R.id.collapsingToolbarLayout)
        mAppbar = view.findViewById(R.id.appBar)
        // activity!! throws if the fragment is not attached, which it is while onCreateView runs.
        mViewModel = FacultyDashboardViewModel(activity!!)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be set before setTheme, which reads the theme from it.
        preferenceManager = PreferenceManager(activity)
        // setTheme calls requireView(), which works here because the view returned by onCreateView
        // already exists.
        setTheme()
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.title = "Dashboard"
        val fragmentList = ArrayList<Fragment>()
        val fragNameList = ArrayList<String>()

        fragmentList.add(ScheduleFragment())
        fragNameList.add("Schedule")

        fragmentList.add(FacultyAttendanceFragment())
        fragNameList.add("Attendance")

        fragmentList.add(PendingLessonsFragment())
        fragNameList.add("Pending Lessons")

        // With three pages and a limit of 2, every page stays alive from any position, for example
        // pages 1 and 2 while page 0 is shown.
        my_profile_view_pager?.offscreenPageLimit = 2

        // The two lists are positional, so index i of fragNameList titles index i of fragmentList.
        // childFragmentManager nests the pages inside this fragment.
        val adapter = StudentDashboardFragment.ProfileViewPagerAdapter(childFragmentManager, fragmentList, fragNameList)
        my_profile_view_pager?.adapter = adapter
        // The tabs take their labels from the adapter's getPageTitle.
        my_profile_tabs?.setupWithViewPager(my_profile_view_pager)
        mAppbar.addOnOffsetChangedListener(object:AppBarLayout.OnOffsetChangedListener{
            // Tracks whether "Dashboard" is the current title, so the blank title is only set once
            // per expand.
            var isShow = true
            // A value of -1 means unset, so totalScrollRange is read on the first callback and
            // kept afterwards.
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout:AppBarLayout, verticalOffset:Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when fully collapsed.
                // With a range of 300, an offset of -300 gives 0 and restores "Dashboard". An
                // offset of -120 or 0 blanks the title once and clears isShow, and later offsets
                // leave the title alone.
                if (scrollRange + verticalOffset == 0) {
                    supportActionBar?.title = "Dashboard"
                    isShow = true
                } else if (isShow) {
                    // a single space blanks the visible title while expanded
                    supportActionBar?.title = " "
                    isShow = false
                }
            }
        })
        setUpUserProfile()
    }

    private fun setTheme(){
        // Lowercasing lets "White" or "WHITE" match. Any unrecognised value falls through to the
        // default gradient branch.
        when(preferenceManager.theme.lowercase()){
            "white" -> {
                (requireView().findViewById<AppBarLayout>(R.id.appBar)).background = resources.getDrawable(R.color.white)
                // The white branch is the only one that uses default_header_text for the border,
                // name, role and tab text. The other three branches use white for all of these.
                userImage!!.borderColor = resources.getColor(R.color.default_header_text)
                tv_user_name!!.setTextColor(resources.getColor(R.color.default_header_text))
                tv_user_role!!.setTextColor(resources.getColor(R.color.default_header_text))
                my_profile_tabs!!.background = resources.getDrawable(R.color.white)
                layout_coordinator!!.background = resources.getDrawable(R.color.white)
                my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.default_header_text),resources.getColor(R.color.default_header_text))
            }

            "purple" ->{
                (requireView().findViewById<AppBarLayout>(R.id.appBar)).background = resources.getDrawable(R.drawable.action_bar_gradient_purple)
                my_profile_tabs!!.background = resources.getDrawable(R.drawable.action_bar_gradient_purple)
                layout_coordinator!!.background = resources.getDrawable(R.color.primaryColorPurple)
                userImage!!.borderColor = resources.getColor(R.color.white)
                tv_user_name!!.setTextColor(resources.getColor(R.color.white))
                tv_user_role!!.setTextColor(resources.getColor(R.color.white))
                my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.white),resources.getColor(R.color.white))
            }

            "pink" ->{
                (requireView().findViewById<AppBarLayout>(R.id.appBar)).background = resources.getDrawable(R.drawable.action_bar_gradient_pink)
                my_profile_tabs!!.background = resources.getDrawable(R.drawable.action_bar_gradient_pink)
                layout_coordinator!!.background = resources.getDrawable(R.color.primaryColorPink)
                userImage!!.borderColor = resources.getColor(R.color.white)
                tv_user_name!!.setTextColor(resources.getColor(R.color.white))
                tv_user_role!!.setTextColor(resources.getColor(R.color.white))
                my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.white),resources.getColor(R.color.white))
            }

            else ->{
                (requireView().findViewById<AppBarLayout>(R.id.appBar)).background = resources.getDrawable(R.drawable.action_bar_gradient)
                my_profile_tabs!!.background = resources.getDrawable(R.drawable.action_bar_gradient)
                layout_coordinator!!.background = resources.getDrawable(R.color.primaryColor)
                userImage!!.borderColor = resources.getColor(R.color.white)
                tv_user_name!!.setTextColor(resources.getColor(R.color.white))
                tv_user_role!!.setTextColor(resources.getColor(R.color.white))
                my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.white),resources.getColor(R.color.white))
            }
        }
    }

    private fun setUpUserProfile(){

        // Subscribed once per onActivityCreated. The work runs on IO and the callbacks run on the
        // main thread, because they touch views.
        mViewModel.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserProfileResponse> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    // Kept so the load can be cancelled in onDestroyView.
                    profileDisposable = d
                }

                // Failures are logged and their message shown as a long toast. The header stays
                // unfilled.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                }

                override fun onNext(userProfileResponse: UserProfileResponse) {
                    val user = userProfileResponse.user


                    // Picasso loads the image URL asynchronously and sets it on userImage when it
                    // arrives.
                    Picasso.with(activity).load(user.c_user_image).into(userImage)

                    tv_user_name?.text = user.name

                    // The role line is filled with the user's c_email.
                    tv_user_role?.text = user.c_email
                }
            })
    }

    override fun onResume() {
        // Subscriptions are made before super.onResume and are paired with unbindViewModel in
        // onPause.
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops profile callbacks from updating views after the view hierarchy is destroyed.
        profileDisposable?.dispose()
        super.onDestroyView()
    }

    private fun bindViewModel() {
        // A new container is needed each time because unbindViewModel disposes the previous one,
        // and a disposed CompositeDisposable immediately disposes anything added to it.
        mSubscription = CompositeDisposable()

        // Visibility events are consumed without effect; errors are shown as a toast.
        mSubscription.add(
            mViewModel.getLoadingIndicatorVisibility()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    }, {
                        Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                    }
                )
        )

        // hideLayout is read as a property but handled like the other two streams, with values
        // ignored and errors toasted.
        mSubscription.add(
            mViewModel.hideLayout
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    }, {
                        Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                    }
                )
        )

        mSubscription.add(
            mViewModel.getEmptyDataVisibility()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    }, {
                        Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                    }
                )
        )
    }

    private fun unbindViewModel() {
        // dispose rather than clear, which is why bindViewModel creates a new container on the
        // next resume.
        mSubscription.dispose()
    }

    /**
     * Pairs pre-built fragments with titles by index. The page count comes from mFragmentList, so
     * mFragNameList must be at least as long to avoid an index error in getPageTitle.
     */
    class ProfileViewPagerAdapter(fm: FragmentManager, val mFragmentList: List<Fragment>, val mFragNameList: List<String>) : FragmentStatePagerAdapter(fm) {
        /**
         * Returns the instance already in the list rather than creating one, so the same objects
         * are handed back when the state adapter asks for a page again.
         */
        override fun getItem(position: Int) = mFragmentList[position]

        override fun getCount() = mFragmentList.size

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragNameList[position]
        }
    }

}
