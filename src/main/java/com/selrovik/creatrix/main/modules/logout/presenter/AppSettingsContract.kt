/*
 * Callbacks the settings screen implements: going to login, handling row clicks, and supplying the
 * device id sent on logout.
 */
package com.selrovik.creatrix.main.modules.logout.presenter

import android.view.View

import com.selrovik.creatrix.support.base.ViewContractBase

interface AppSettingsContract : ViewContractBase {

    fun navigateToLogin()

    fun onClickItem(view: View, title: String)

    val androidId: String
}
