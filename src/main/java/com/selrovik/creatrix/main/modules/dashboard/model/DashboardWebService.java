/*
 * Retrofit GET endpoints returning RxJava Observables: the newer mobile menu, and the menu for
 * either the fixed locale en or a locale the caller supplies.
 */
package com.selrovik.creatrix.main.modules.dashboard.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DashboardWebService {
    @GET("/api/v1/menuService/newmenu/?for=mobile")
    Observable<MenuResponseNew> getNewMenu();

    @GET("/api/v1/menu/en")
    Observable<MenuResponseJis> getMenu();
    /**
     * encoded = true puts the locale into the path exactly as given, without escaping.
     */
    @GET("/api/v1/menu/{locale}")
    Observable<MenuResponseJis> getMenu(@Path(value = "locale",encoded = true) String locale);
}
