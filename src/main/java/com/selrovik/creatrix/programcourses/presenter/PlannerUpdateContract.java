/*
 * Adds nothing to the base view contract; PlannerUpdatePresenter uses only the inherited progress
 * and message calls.
 */
package com.selrovik.creatrix.programcourses.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface PlannerUpdateContract extends ViewContractBase {
}
