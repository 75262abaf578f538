/*
 * Base view contract plus one callback that hands personal data to the view as a raw map.
 */
package com.selrovik.creatrix.directory.view.userprofile.view;

import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.HashMap;

public interface PersonalFragmentViewContract extends ViewContractBase {
    void setPersonalData(HashMap map);
}
