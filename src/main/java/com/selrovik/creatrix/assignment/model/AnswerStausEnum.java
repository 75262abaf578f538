/*
 * Lists the four states an answer can take, from not answered to remark.
 */
package com.selrovik.creatrix.assignment.model;

public enum AnswerStausEnum {
   NOTANSWERED,ANSWERED,SKIPPED,REMARK
}
