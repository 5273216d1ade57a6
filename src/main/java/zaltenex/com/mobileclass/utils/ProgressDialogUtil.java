/*
 * Both show overloads create a fresh ProgressDialog on the given context and keep it in one static
 * field, which dismiss is the only other code to empty.
 */
package zaltenex.com.mobileclass.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time: showing a new one dismisses the previous.
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        // The one-argument form defaults to a cancelable dialog, which the back key can close.
        show(context, true);
    }

    public static void show(Context context, boolean cancelable) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The field is cleared even when the dialog was no longer showing, for example after
            // the user cancelled it, so a later dismiss does nothing.
            dialog = null;
        }
    }
}
