/*
 * Wraps quiz answer and question text in HTML paragraphs with an inline color style, and
 * substitutes placeholder text when the input is empty.
 */
package com.selrovik.creatrix.quiz.common

import android.text.TextUtils

object QuizUtils {
    fun getAnswerString(input: String?): String {
        var input: String? = input
        if (input != null && !TextUtils.isEmpty(input)) {
            // Text that already has a bare <p> is not wrapped; the final replace styles those tags
            // instead. For example, plain "Yes" becomes a styled paragraph around Yes.
            if (!input!!.contains("<p>")) {
                input = "<p style=\"color:#616161\">" + input + "</p>"
            }
        } else {
            input = "<p style=\"color:#616161\"> - </p>"
        }

        return input.replace("<p>", "<p style=\"color:#616161\">")
    }

    fun getQuestionString(input: String): String {
        var text = input

        if (!TextUtils.isEmpty(text)) {
            if (!text.contains("<p>")) {
                text = "<b><p style=\"color:#515151\">$text</p></b>"
            }
        } else {
            text = "<b><p style=\"color:#515151\">Question Error</p></b>"
        }

        // The result is always wrapped in bold, so text wrapped above ends up inside two <b>
        // layers.
        return "<b>" + text.replace("<p>", "<p style=\"color:#515151\">") + "</b>"
    }
}
