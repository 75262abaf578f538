/*
 * Two menu loads; updateUI decides whether the view receives the result.
 */
package com.selrovik.creatrix.main.modules.dashboard.presenter;

public interface MainDashboardPresenterContract {

    void loadMenu(boolean updateUI);
    void loadJISMenu(boolean updateUI);
}
