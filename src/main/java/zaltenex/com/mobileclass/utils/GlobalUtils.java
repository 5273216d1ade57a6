/*
 * Shows or hides the soft keyboard through the system InputMethodManager on behalf of a given
 * view.
 */
package zaltenex.com.mobileclass.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GlobalUtils {
    public static void setSoftInputVisible(Context context, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(view, 0);
        } else {
            // Hiding needs only the view's window token, so any attached view of that window
            // works; showing targets the view itself. Both calls pass no flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
