/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.selrovik.creatrix.main.modules.dashboard.model.existing_models;

public class NavMenuPostParameters_ex {
}
