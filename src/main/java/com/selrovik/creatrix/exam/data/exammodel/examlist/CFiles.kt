/*
 * Declares no fields; CStudentDetails.c_files refers to this empty type.
 */
package com.selrovik.creatrix.exam.data.exammodel.examlist

class CFiles {

}
