package com.selrovik.creatrix.quiz.data.model

/** The students' c_files, the same class as Quiz2FileUpdateResponse (no field of it is read). */
typealias FileUpdateResponse = Quiz2FileUpdateResponse
