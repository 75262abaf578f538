/*
 * View side of the filter screen; DirectoryFilterPresenter calls showFilters with the categories
 * from a successful response.
 */
package com.selrovik.creatrix.directory.presenter;

import com.selrovik.creatrix.directory.model.DirectoryFilterWrap;
import com.selrovik.creatrix.support.base.ViewContractBase;

public interface DirectoryFilterContract extends ViewContractBase {
    void showFilters(DirectoryFilterWrap user);
    void onFilterUpdated();

}
