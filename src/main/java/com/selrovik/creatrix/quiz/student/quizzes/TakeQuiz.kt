/*
 * Holds quiz status values whose toString gives display text, mostly with spaces inserted, such as
 * "Not Submitted".
 */
package com.selrovik.creatrix.quiz.student.quizzes

enum class TakeQuiz {
    Completed{
        override fun toString(): String {
            return "Completed"
        }
    },
    TakeQuiz{
        override fun toString(): String {
            return "Take Quiz"
        }
    },
    Expired{
        override fun toString(): String {
            return "Expired"
        }
    },
    NotSubmitted{
        override fun toString(): String {
            return "Not Submitted"
        }
    },
    NotPublished{
        override fun toString(): String {
            return "Not Published"
        }
    },
    /**
     * Renders the same text as TakeQuiz, so telling these two apart needs the constant itself, not
     * its string.
     */
    FutureTakeQuiz{
        override fun toString(): String {
            return "Take Quiz"
        }
    }
}
