/*
 * Shows a student dashboard: a collapsing header with the user's picture, name and email, coloured
 * from a stored theme preference, above a tabbed pager holding a schedule page and an attendance
 * page. onCreateView finds the views and builds the view model. onActivityCreated runs after it
 * and applies the theme, wires the tabs and the app bar listener, and starts a one-off profile
 * load whose result fills the header on the main thread. onResume and onPause subscribe to and
 * dispose of three view-model streams, and onDestroyView disposes the profile subscription.
 */
package com.selrovik.creatrix.userprofile.userdashboard.studentdashboard

import android.content.Context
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
import com.selrovik.creatrix.userprofile.userdashboard.schedule.ScheduleFragment
import com.selrovik.creatrix.userprofile.userdashboard.studentattendance.StudentAttendanceFragment
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.User
import com.selrovik.creatrix.userprofile.userprofile.Data.Model.UserProfileResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class StudentDashboardFragment : Fragment() {

    private lateinit var mViewModel: StudentDashboardViewModel
    /**
     * Replaced with a fresh instance on every bindViewModel, because a disposed
     * CompositeDisposable disposes anything added to it afterwards. It is only valid between
     * onResume and onPause.
     */
    private lateinit var mSubscription: CompositeDisposable
    private var userImage : CircleImageView? = null
    private lateinit var preferenceManager: PreferenceManager
    private var tv_user_name : TextView? = null
    private var tv_user_role : TextView? = null
    private var my_profile_view_pager : ViewPager? = null
    private var my_profile_tabs : TabLayout? = null
    private var layout_coordinator : CoordinatorLayout? = null
    private lateinit var mCollapsingToolbar : com.google.android.material.appbar.CollapsingToolbarLayout
    private lateinit var mAppbar : com.google.android.material.appbar.AppBarLayout
    /**
     * Kept so onDestroyView can cut off the profile request once the views that onNext writes into
     * are gone.
     */
    private var profileDisposable : Disposable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_user_dashboard, container, false)
        userImage=view.findViewById(R.id.profile_pic)
        tv_user_name=view.findViewById(R.id.tv_user_name)
        tv_user_role=view.findViewById(R.id.tv_user_role)
        my_profile_view_pager=view.findViewById(R.id.my_profile_viewPager)
        my_profile_tabs=view.findViewById(R.id.my_profile_tabs)
        layout_coordinator=view.findViewById(R.id.layout_coordinator)
        mCollapsingToolbar = view.findViewById(R.id.collapsingToolbarLayout)
        mAppbar = view.findViewById(R.id.appBar)
        // The view model is created here so it already exists when onActivityCreated calls
        // setUpUserProfile and when onResume binds its streams.
        mViewModel = StudentDashboardViewModel(this.activity as Context)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be assigned before setTheme, which reads the theme from it.
        preferenceManager = PreferenceManager(activity)
        setTheme()
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setTitle("Dashboard")
        // fragList and fragNameList are parallel lists, so the title at index i names the page at
        // index i. The adapter reads both by the same position, so they must stay the same length
        // and order.
        val fragList = ArrayList<Fragment>()
        val fragNameList = ArrayList<String>()
        fragList.add(ScheduleFragment())
        fragNameList.add("Schedule")
        fragList.add(StudentAttendanceFragment())
        fragNameList.add("Attendance")
        // With exactly two pages, a limit of 2 keeps both page fragments alive while the user
        // switches tabs.
        my_profile_view_pager?.offscreenPageLimit = 2
        val adapter = ProfileViewPagerAdapter(childFragmentManager, fragList, fragNameList)
        my_profile_view_pager?.adapter = adapter
        my_profile_tabs?.setupWithViewPager(my_profile_view_pager)

        // Title is shown only while the app bar is fully collapsed
        mAppbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 means "not read yet". The total scroll range is read on the first callback and
            // cached. For example, with a range of 300 the offset moves from 0 to -300, and only
            // at -300 does 300 + -300 reach 0.
            var scrollRange = -1
            // This flag makes the title be blanked only once, on the first offset after a full
            // collapse, rather than on every scroll callback.
            var isShow = true
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if ((scrollRange == -1)) {scrollRange = appBarLayout.getTotalScrollRange()}
                if (scrollRange + verticalOffset == 0) {
                    supportActionBar?.setTitle("Dashboard")
                    isShow = true
                } else if (isShow) {
                    supportActionBar?.setTitle(" ")
                    isShow = false
                }
            }
        })
        setUpUserProfile()
    }

    private fun setTheme() {
        // The stored theme is asserted non-null, so a missing value throws here. The comparisons
        // ignore case, so "White" and "WHITE" both pick the white branch.
        val theme: String = this.preferenceManager.getTheme()!!
        if (theme.lowercase().equals("white", ignoreCase = true)) {
            // view is non-null here because setTheme is only reached from onActivityCreated, after
            // onCreateView has returned the layout.
            val appBarLayout: AppBarLayout = view!!.findViewById(R.id.appBar)
            // The white theme uses dark header text on white backgrounds. This is the reverse of
            // every other theme.
            appBarLayout.background = (resources.getDrawable(R.color.white))
            userImage!!.setBorderColor(resources.getColor(R.color.default_header_text))
            tv_user_name!!.setTextColor(resources.getColor(R.color.default_header_text))
            tv_user_role!!.setTextColor(resources.getColor(R.color.default_header_text))
            this.my_profile_tabs!!.background = (resources.getDrawable(R.color.white))
            this.layout_coordinator!!.background = (resources.getDrawable(R.color.white))
            my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.default_header_text), resources.getColor(R.color.default_header_text))
        } else {
            if (theme.lowercase().equals("pink", ignoreCase = true)) {
                val appBarLayout: AppBarLayout = view!!.findViewById(R.id.appBar)
                appBarLayout.background = (resources.getDrawable(R.drawable.action_bar_gradient_pink))
                this.my_profile_tabs!!.background = (resources.getDrawable(R.drawable.action_bar_gradient_pink))
                this.layout_coordinator!!.background = (resources.getDrawable(R.color.primaryColorPink))
            } else {
                if (theme.lowercase().equals("purple", ignoreCase = true)) {
                    val appBarLayout: AppBarLayout = view!!.findViewById(R.id.appBar)
                    appBarLayout.background = (resources.getDrawable(R.drawable.action_bar_gradient_purple))
                    this.my_profile_tabs!!.background = (resources.getDrawable(R.drawable.action_bar_gradient_purple))
                    this.layout_coordinator!!.background = (resources.getDrawable(R.color.primaryColorPurple))
                } else {
                    val appBarLayout: AppBarLayout = view!!.findViewById(R.id.appBar)
                    appBarLayout.background = (resources.getDrawable(R.drawable.action_bar_gradient))
                    this.my_profile_tabs!!.background = (resources.getDrawable(R.drawable.action_bar_gradient))
                    this.layout_coordinator!!.background = (resources.getDrawable(R.color.primaryColor))
                }
            }
            // These lines run after whichever coloured branch was chosen, so every non-white theme
            // gets white text and border.
            userImage!!.setBorderColor(resources.getColor(R.color.white))
            tv_user_name!!.setTextColor(resources.getColor(R.color.white))
            tv_user_role!!.setTextColor(resources.getColor(R.color.white))
            this.my_profile_tabs!!.setTabTextColors(resources.getColor(R.color.white), resources.getColor(R.color.white))
        }

    }

    private fun setUpUserProfile() {
        // The request runs on the IO scheduler, and its results are delivered on the main thread
        // so that onNext can touch views directly.
        mViewModel.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<UserProfileResponse> {
                    override fun onComplete() { }
                    override fun onSubscribe(d: Disposable) {
                        profileDisposable = d
                    }
                    override fun onNext(userProfileResponse: UserProfileResponse) {
                      val user : User = userProfileResponse.user
                        // context is null if the fragment was detached before the response
                        // arrived. In that case the result is dropped without touching the views.
                        val ctx = context ?: return
                        Picasso.with(ctx).load(user.c_user_image).into(userImage)
                        tv_user_name?.text= user.name
                        // The second header line shows the user's email, even though the field is
                        // named for a role.
                        tv_user_role?.text=user.c_email
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // Failures are printed and shown to the user as a long toast. The header
                        // keeps its layout defaults.
                        Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
                    }
                })
    }

    override fun onResume() {
        // The streams are bound before the superclass call, so they are live whenever the fragment
        // is resumed.
        bindViewModel()
        super.onResume()
    }

    override fun onPause() {
        unbindViewModel()
        super.onPause()
    }

    override fun onDestroyView() {
        profileDisposable?.dispose()
        super.onDestroyView()
    }

    private fun bindViewModel() {
        mSubscription = CompositeDisposable()
        // Each of the three streams has an empty onNext handler. Only an error has a visible
        // effect, which is a toast with its message.
        mSubscription.add(mViewModel.getLoadingIndicatorVisibility()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }))
        mSubscription.add(mViewModel.getHideLayout()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }))
        mSubscription.add(mViewModel.getEmptyDataVisibility()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }))

    }

    private fun unbindViewModel() {
        // Disposing the composite ends all three subscriptions at once. Because the composite
        // cannot be reused, the next onResume builds a new one.
        mSubscription.dispose()
    }

    /**
     * This adapter hands out fragment instances that were created up front in onActivityCreated,
     * instead of building a new one per position.
     */
    class ProfileViewPagerAdapter(
        fm: FragmentManager,
        val mFragmentList: List<Fragment>,
        val mFragNameList: List<String>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList.get(position)
        }

        override fun getCount(): Int {
            return mFragmentList.size

        }

        /**
         * This reads the title list at the same index as the page. A title list shorter than the
         * fragment list would throw here.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mFragNameList.get(position)
        }
    }

}
