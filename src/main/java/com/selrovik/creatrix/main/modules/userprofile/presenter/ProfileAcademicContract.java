/*
 * Marker view contract for the academic screen, adding nothing to ViewContractBase.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface ProfileAcademicContract extends ViewContractBase {
}
