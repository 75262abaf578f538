/*
 * One page of the question view pager, showing an exam section as a vertical list. newInstance
 * serialises the ExamSections to JSON under the "ExamSection" argument. onCreate parses that JSON
 * back into a new object, and onActivityCreated builds the QuestionRecyclerviewAdapter from it
 * once the view exists. The host must be an ExamEntryActivity, because it is cast to act as the
 * adapter's row-tap listener.
 */
package com.selrovik.creatrix.exam.examination.questionviewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections
import com.selrovik.creatrix.exam.examination.ExamEntryActivity
import com.google.gson.Gson

class QuestionViewpagerFragment : Fragment() {
    private lateinit var examSection: ExamSections
    lateinit var adapter: QuestionRecyclerviewAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, examSection stays uninitialised and onActivityCreated then throws
        // when it reads it.
        arguments?.let {
            val gson = Gson()
            examSection = gson.fromJson(
                arguments?.getString("ExamSection"), ExamSections::class.java)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_viewpager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recycler_view)
        val ctx = activity!!
        // examSection.id must be non-null, and a host of any other activity type makes the cast
        // throw ClassCastException.
        adapter = QuestionRecyclerviewAdapter(ctx, examSection.id!!, examSection, ( activity as ExamEntryActivity) )
        recyclerView?.layoutManager = LinearLayoutManager(ctx)
        recyclerView?.adapter = adapter
    }

    companion object {
        fun newInstance(examSections: ExamSections): QuestionViewpagerFragment {
            val args = Bundle()
            val gson = Gson()
            // Gson rebuilds the section from this string, so status changes go to the parsed copy
            // and not to the object passed in here.
            args.putString("ExamSection", gson.toJson(examSections))
            val viewpagerFragment = QuestionViewpagerFragment()
            viewpagerFragment.arguments = args
            return viewpagerFragment

        }
    }

}
