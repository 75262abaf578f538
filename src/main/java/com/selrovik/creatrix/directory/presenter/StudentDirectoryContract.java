/*
 * Callbacks for the student directory view. StudentDirectoryAdapter calls setOnItemClicked with
 * the position of the tapped row, which refers to that adapter's current list.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.directory.model.DirectoryStudent;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface StudentDirectoryContract extends ViewContractBase {
    void refreshStudents(List<DirectoryStudent> students);

    void loadMoreStudents(List<DirectoryStudent> students);

    void showStudents(List<DirectoryStudent> students);

    void showEmpty();

    void setOnItemClicked(int position);

}
