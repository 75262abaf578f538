/*
 * View callbacks for the syllabus list: ViewContractBase plus a method that receives the syllabus
 * entries to show.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.programcourses.model.Syllabus;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface SyllabusListContract extends ViewContractBase {
    void showSyllabus(List<Syllabus> syllabuses);
}
