/*
 * Screen that shows the exam submission layout and closes itself when its close button is tapped.
 */
package com.selrovik.creatrix.exam.examination.examsubmission

import android.os.Bundle
import android.widget.Button
import com.selrovik.creatrix.R
import com.selrovik.creatrix.support.base.BaseActivity

class ExamSubmissionStatusActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selrovik.creatrix.R.layout.activity_exam_submission)

        // The layout must contain a Button with id close, or this call fails at startup.
        findViewById<Button>(R.id.close).setOnClickListener { finish() }

    }
}
