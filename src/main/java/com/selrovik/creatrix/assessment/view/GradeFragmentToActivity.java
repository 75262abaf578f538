/*
 * Callback through which a fragment asks its host to reload data for a given tab index.
 */
package com.selrovik.creatrix.assessment.view;

public interface GradeFragmentToActivity {
    void refreshDataset(int item);
}
