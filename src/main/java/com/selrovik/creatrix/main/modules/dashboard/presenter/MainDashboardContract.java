/*
 * Declares the dashboard screen's view callbacks; the presenter below calls hideProgress,
 * showNoDataMessage and loadNavMenu with the filtered menu.
 */
package com.selrovik.creatrix.main.modules.dashboard.presenter;

import com.selrovik.creatrix.main.modules.dashboard.model.MenuParent;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface MainDashboardContract extends ViewContractBase {
    @Override
    void hideProgress();

    @Override
    void showProgress();

    void loadNavMenu(List<MenuParent> menuList);

    void updateAppAPIVersionCode(String AppApiVersionCode);

    void showNoDataMessage();

    void showAppUpdate();
}
