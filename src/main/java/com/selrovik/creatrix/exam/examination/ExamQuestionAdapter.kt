/*
 * Feeds a sticky-header list in which each exam section becomes one header row followed by one row
 * per question in that section. setQuestionList replaces the held sections and tells the base
 * adapter that everything changed. The count and bind overrides then index into that same list by
 * section index and item index. Header rows show the section title and a marks formula. Question
 * rows render the question text in a MathView and number it from 1 within its section.
 */
package com.selrovik.creatrix.exam.examination

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import com.selrovik.creatrix.R
import com.selrovik.creatrix.exam.common.ExamUtils
import com.selrovik.creatrix.exam.data.exammodel.takeexam.ExamSections
import com.selrovik.creatrix.exam.data.exammodel.takeexam.NewExamQuestion
import com.selrovik.creatrix.support.ui.stickyheaders.SectioningAdapter
import katex.hourglass.`in`.mathlib.MathView
import java.util.Locale

class ExamQuestionAdapter(val context: Context) : SectioningAdapter() {

    /**
     * Owned by the adapter. setQuestionList copies the caller's elements into it, so later changes
     * to the caller's list do not reach the rows until setQuestionList is called again.
     */
    private var examSectionList: ArrayList<ExamSections> = ArrayList()

    /**
     * Clears before adding so that repeated calls replace the sections instead of appending to
     * them. An empty argument leaves zero sections.
     */
    fun setQuestionList(examQuestionList: ArrayList<ExamSections>) {
        examSectionList.clear()
        examSectionList.addAll(examQuestionList)
        notifyAllSectionsDataSetChanged()
    }

    override fun getNumberOfSections(): Int {
        return examSectionList.size
    }

    /**
     * Requires c_questions to be non-null, otherwise the !! throws. A section with an empty
     * question list shows only its header.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return examSectionList[sectionIndex].c_questions!!.size

    }

    /**
     * Every section gets a header, and none gets a footer.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return true
    }

    override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
        return false
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_question_header, parent, false)
        return SectionHeaderViewHolder(view)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_questions, parent, false)
        return QuestionViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder?, sectionIndex: Int, headerUserType: Int) {
        super.onBindHeaderViewHolder(viewHolder, sectionIndex, headerUserType)
        // The cast holds because onCreateHeaderViewHolder only ever returns
        // SectionHeaderViewHolder.
        val headerViewHolder = viewHolder as SectionHeaderViewHolder
        headerViewHolder.bindData(examSectionList[sectionIndex])
    }

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder?, sectionIndex: Int, itemIndex: Int, itemUserType: Int) {
        val itemViewHolder = viewHolder as QuestionViewHolder
        val questions = examSectionList[sectionIndex].c_questions!!
        // itemIndex is the position within the section, so question numbering restarts at 1 in
        // each section.
        itemViewHolder.bindData(questions[itemIndex], itemIndex)
    }


    inner class QuestionViewHolder(private val view: View) : SectioningAdapter.ItemViewHolder(view) {

        override fun isHeader(): Boolean {
            return true
        }

        @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
        fun bindData(item: NewExamQuestion, position: Int) {
            val mWebView : MathView = view.findViewById(R.id.question)
            val mSetting: WebSettings = mWebView.settings
            // JavaScript is enabled before the text is set because the KaTeX-based MathView
            // renders its formulas with script.
            mSetting.javaScriptEnabled = true
            view.findViewById<MathView>(R.id.question).setDisplayText(ExamUtils.getQuestionString(item.c_question_name!!))
            // For example, position 0 gives "1." and position 4 gives "5.".
            view.findViewById<TextView>(R.id.tv_question_no).text = String.format(Locale.getDefault(),"%d.",position+1)

        }
    }

    inner class SectionHeaderViewHolder(private val view: View) : SectioningAdapter.HeaderViewHolder(view) {

        override fun isHeader(): Boolean {
            return true
        }

        @SuppressLint("SetTextI18n")
        fun bindData(exam: ExamSections) {
            val sectionHint = exam.c_section_hint
            // TextUtils.isEmpty treats null and "" alike, so either case falls back to the bare
            // name. For example, name "Part A" with hint "Answer all" gives "Part A : Answer all".
            if (!TextUtils.isEmpty(sectionHint))
                view.findViewById<TextView>(R.id.tv_title).text = String.format(Locale.getDefault(),"%s : %s", exam.name, sectionHint)
            else
                view.findViewById<TextView>(R.id.tv_title).text = exam.name
            // Gives, for example, "(5x2=10)" for 5 questions to attend at 2 marks each with a
            // total of 10. Because %s is used, a null field prints as "null".
            val marks = String.format(Locale.getDefault(),"(%sx%s=%s)", exam.c_mandatory_question_to_attend, exam.c_individual_question_max_mark, exam.c_total_mark)
            view.findViewById<TextView>(R.id.tv_marks).text = marks

        }
    }

}
