/*
 * Feeds a fixed list of question fragments to a pager and supplies a matching title for each page.
 * The fragment and title lists are read by the same position, so they must stay the same length
 * and order. It also builds a custom tab view from a layout that shows the same title text.
 */
package com.selrovik.creatrix.quiz.student.quizentry

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrovik.creatrix.R

class QuizEntryViewPagerAdapter(fm: FragmentManager,
                                val context: Context,
                                private var mFragmentList: ArrayList<QuestionListFragment>,
                                private var mFragNameList: ArrayList<String>
) : FragmentStatePagerAdapter(fm) {

/**
 * The fragment comes from the list and is never created here; the state-saving base class may
 * destroy its view and later restore its state.
 */
override fun getItem(position: Int): Fragment {
    return mFragmentList[position]
}

override fun getCount(): Int {
    return mFragmentList.size
}

override fun getPageTitle(position: Int): CharSequence? {
    return mFragNameList[position]
}

fun getSingleTabView(position: Int) : TextView {
        // Inflating with a null parent drops the root layout params of custom_tab, so the tab
        // sizes the view itself.
        val tabTextView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null).findViewById<TextView>(R.id.tabTextView)

    tabTextView.text = mFragNameList[position]
    return tabTextView
}

}
