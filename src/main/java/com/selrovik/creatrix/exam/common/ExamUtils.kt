/*
 * Builds HTML snippets for exam questions and answers, giving every paragraph one fixed colour
 * style, and lists the drawing tool names.
 */
package com.selrovik.creatrix.exam.common

import android.text.TextUtils

object ExamUtils {

    fun getAnswerString(input: String?): String {

        var output = input
        // Null or empty input becomes a dash paragraph, text containing "<p>" passes through, and
        // plain text like "42" is wrapped in a styled paragraph.
        output = if (!TextUtils.isEmpty(output)) {
            if (output!!.contains("<p>")) {
                output
            } else {
                "<p style=\"color:#616161\">$output</p>"

            }
        } else {
            "<p style=\"color:#616161\"> - </p>"
        }
        // The generated "<p style" never matches "<p>", so only passed-through tags get the style
        // and none are styled twice.
        output = output.replace("<p>", "<p style=\"color:#616161\">")
        return output
    }

    fun getQuestionString(input: String): String {
        var input = input
        var output: String = ""
        output = if (!TextUtils.isEmpty(input)) {
            if (input.contains("<p>")) {
                input
            } else {
                "<b><p style=\"color:#616161\">$input</p></b>"

            }
        } else {
            "<b><p style=\"color:#616161\">Question Error</p></b>"
        }
        output = output.replace("<p>", "<p style=\"color:#616161\">")
        output = "<b>$output</b>"
        return output
    }

    fun getDrawToolList(): ArrayList<String> {
        var drawToolList = ArrayList<String>()
        // A new list is built on each call, in this order.
        drawToolList.add("PEN")
        drawToolList.add("LINE")
        drawToolList.add("ARROW")
        drawToolList.add("RECTANGLE")
        drawToolList.add("CIRCLE")
        drawToolList.add("ELLIPSE")

        return drawToolList
    }

}
