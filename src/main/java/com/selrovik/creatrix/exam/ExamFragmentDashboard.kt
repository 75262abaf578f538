/*
 * Shows a student's exams as two swipeable tabs, Upcoming and Finished, and fills both from one
 * request. onCreateView builds the view model over the remote-backed repository, sets up the pager
 * and tabs, and starts the first load. Each load is held in mSubscription: onStop disposes and
 * empties it, and onStart reloads only when it is empty. A successful result is split between the
 * two pages by index. The options menu opens the instructions screen.
 */
package com.selrovik.creatrix.exam

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.source.ExamDataRepository
import com.selrovik.creatrix.exam.data.source.remote.RemoteExamRepository
import com.selrovik.creatrix.exam.instructions.InstructionsActivityNew
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ExamFragmentDashboard : Fragment() {

    private lateinit var mViewModel: StudentExamViewModel
    private lateinit var mViewPager: ViewPager
    internal lateinit var mPagerAdapter: PageAdapter
    /**
     * Holds the running exam-list request so onStop can cancel it; its size tells onStart whether
     * a reload is needed.
     */
    private lateinit var mSubscription: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.exam_fragment_dashboard, container, false)

        // Must be assigned before getQuizzes below, since both lateinit fields are read there.
        mSubscription = CompositeDisposable()
        mViewModel = StudentExamViewModel(ExamDataRepository
                .getInstance(RemoteExamRepository
                        .getInstance(activity!!.baseContext)))

        // Titles and fragments are matched by index, and getQuizzes relies on page 0 being
        // Upcoming and page 1 being Finished.
        val titles = ArrayList<String>()
        val fragments = ArrayList<ExamFragment>()
        titles.add("Upcoming")
        titles.add("Finished")
        fragments.add(ExamFragment.newInstance(ExamType.TYPE_UPCOMING))
        fragments.add(ExamFragment.newInstance(ExamType.TYPE_FINISHED))

        // childFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle.
        mPagerAdapter = PageAdapter(childFragmentManager, titles, fragments)

        mViewPager = view.findViewById(R.id.container)
        // With only two pages, a limit of 3 keeps both pages alive, so neither is rebuilt when
        // switching tabs.
        mViewPager.offscreenPageLimit = 3
        mViewPager.adapter = mPagerAdapter

        val tabLayout: TabLayout = view.findViewById(R.id.tabs)
        tabLayout.setupWithViewPager(mViewPager)

        getQuizzes()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exam_dashboard_menu, menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.demo == item.itemId) {
            startActivity(Intent(activity, InstructionsActivityNew::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Fetches on the computation scheduler and delivers on the main thread. On success,
     * instantiateItem returns the page fragment the adapter already holds, and each page gets its
     * own part of the response, so a null part is passed on as null. On failure only page 0 stops
     * its refresh indicator, and the error message is shown as a toast.
     */
    fun getQuizzes() {
        mSubscription.add(mViewModel.getExamsList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    (mPagerAdapter.instantiateItem(mViewPager, 0) as ExamFragment).loadData(it.examallocation?.c_onlineexam?.c_upcoming)
                    (mPagerAdapter.instantiateItem(mViewPager, 1) as ExamFragment).loadData(it.examallocation?.c_onlineexam?.c_finished)
                }, {
                    (mPagerAdapter.instantiateItem(mViewPager, 0) as ExamFragment).setRefresh(false)
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                }))


    }

    /**
     * The first onStart comes after onCreateView has already added one request, so it does not
     * fetch again; only a start after onStop cleared the set reloads.
     */
    override fun onStart() {
        super.onStart()
        if (mSubscription.size() == 0) {
            getQuizzes()
        }
    }

    /**
     * clear() disposes any request still running and empties the set, so the next onStart fetches
     * fresh data.
     */
    override fun onStop() {
        super.onStop()
        mSubscription.clear()
    }

    /**
     * getCount comes from fragments, so titles must hold at least as many entries.
     */
    class PageAdapter(fm: FragmentManager, var titles: ArrayList<String>, var fragments: ArrayList<ExamFragment>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }

}
