package com.obsavo.intimradar.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A utility class for the soft keyboard.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard of the window the given view is attached to.
     *
     * @param view Any view of the window, usually the one that holds the focus
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window. A detached view has a null window token, so there
        // is no window to address. Flag 0 sets no condition on hiding.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
