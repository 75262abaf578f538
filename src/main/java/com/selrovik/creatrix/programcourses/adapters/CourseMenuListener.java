/*
 * Callbacks by which course lists report a row tap, either by course or by position, and a menu
 * choice.
 */
package com.selrovik.creatrix.programcourses.adapters;

import com.selrovik.creatrix.programcourses.model.CourseInfo;

public interface CourseMenuListener {
    void onItemClickNew(CourseInfo courseInfo);

    void onItemClick(int pos);

    void onMenuClick(int menuId, int pos);
}
