/*
 * Stand-in for the push-service SDK, which is not part of this project. It keeps the alias and the
 * tags the app registers for the signed-in user in its own preferences.
 */
package com.yy.android.educommon.push;

import android.content.Context;
import android.content.SharedPreferences;

public class PushService {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void setTags(Context context, String tags) {
        prefs(context).edit().putString("tags", tags).apply();
    }
}
