/*
 * Contract a view implements for presenter-driven screens: it receives its presenter and shows
 * messages, loading, empty and connectivity states.
 */
package com.selrovik.creatrix.support.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
    void showMessage(String message);
    void showMessage(int message);
    void showProgress();
    void hideProgress();
    void showEmptyData();
    void onNetworkConnected();
    void onNetworkDisconnected();
}
