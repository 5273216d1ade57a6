/*
 * Keeps the user under one key as a JSON string and parses it again on every read. A change to a
 * returned User therefore persists only through saveUser. init must run first, and Edu24App calls
 * it in onCreate.
 */
package zaltenex.com.mobileclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrono.data.server.entity.User;
import com.google.gson.Gson;

// The signed-in user, kept as JSON in the preferences.
public class UserHelper {
    private static final String KEY_USER = "user";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("user_helper", Context.MODE_PRIVATE);
    }

    public static User getUser() {
        // With nothing saved, getString gives null and Gson returns null, which leads to the
        // default user below.
        User user = new Gson().fromJson(prefs.getString(KEY_USER, null), User.class);
        if (user == null) {
            user = new User();
            user.isDefault = true;
        }
        return user;
    }

    public static void saveUser(User user) {
        prefs.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void clearUser() {
        prefs.edit().remove(KEY_USER).apply();
    }

    public static String getToken() {
        return getUser().Passport;
    }

    public static String getUserId() {
        return String.valueOf(getUser().Id);
    }

    /**
     * Both values are stored by LoginPresenter after a successful login, and clearUser makes this
     * false.
     */
    public static boolean canAutoLogin() {
        User user = getUser();
        return !TextUtils.isEmpty(user.mob) && !TextUtils.isEmpty(user.sec);
    }
}
