package com.selrovik.creatrix.support.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <p>Keyboard helper of the search and form screens.</p>
 */
public class SearchDialogue {

    /**
     * <p>Hides the soft keyboard of the window the given view is attached to.</p>
     *
     * @param view any view of that window (a touched background, a form field)
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
