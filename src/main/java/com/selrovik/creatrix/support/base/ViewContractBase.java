/*
 * Contract for list screens, with the same message, loading, empty and connectivity callbacks as
 * BaseView plus header, template and action setup, but no presenter.
 */
package com.selrovik.creatrix.support.base;

public interface ViewContractBase {

    void showMessage(String message);

    void showMessage(int message);

    void showProgress();

    void hideProgress();

    void showEmptyData();

    void onNetworkConnected();

    void onNetworkDisconnected();

    void loadPageHeader(String layout);

    void onSetPageTemplate(String template);

    void onSetListItemTemplate(String template);

    void onSetActions();
}
