/*
 * Callbacks that FacultyDirectoryPresenter uses to push faculty lists to the view: refreshFaculty
 * for a first or full load, and loadMoreFaculty for a further page.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.directory.model.DirectoryFaculty;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface FacultyDirectoryContract extends ViewContractBase {
    void refreshFaculty(List<DirectoryFaculty> staffs);

    void loadMoreFaculty(List<DirectoryFaculty> staffs);

    void checkandShowEmptyData();

    void showEmpty();
    void setOnItemClicked(int position);


}
