/*
 * Callback through which LoginFragment reports success as true or failure as false.
 */
package com.selrovik.creatrix.securitywidget.view;

interface LoginListener {
    void showLoginStatus(boolean isSuccess);
}
