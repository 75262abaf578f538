/*
 * Declares no members; AcademicFragment implements it for the ViewContractBase callbacks.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import com.selrovik.creatrix.support.base.ViewContractBase;

public interface AcademicFragmentViewContract extends ViewContractBase {

}
