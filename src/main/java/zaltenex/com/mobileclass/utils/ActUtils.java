/*
 * Static helpers that build explicit intents for the home and guide screens and start them from
 * whatever context the caller passes in.
 */
package zaltenex.com.mobileclass.utils;

import android.content.Context;
import android.content.Intent;

import zaltenex.com.mobileclass.ui.guide.GuideActivity;
import zaltenex.com.mobileclass.ui.home.HomeActivity;

public class ActUtils {
    public static void startMainActivity(Context context, boolean newTask) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (newTask) {
            // Together these flags start home in a fresh task after clearing the existing one,
            // leaving it as the only activity; CLEAR_TASK takes effect only alongside NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    public static void startGuideActivity(Context context, boolean goHome) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra(GuideActivity.EXTRA_GO_HOME, goHome);
        context.startActivity(intent);
    }
}
