/*
 * Wraps the private pref_store preferences behind a static instance that init sets. It keeps the
 * storage path, the last login and category update times, and per-version tags. Writes use apply,
 * so reads see a new value at once while the disk write happens later.
 */
package zaltenex.com.mobileclass.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    private static PrefStore instance;

    private final SharedPreferences prefs;

    private PrefStore(Context context) {
        prefs = context.getSharedPreferences("pref_store", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PrefStore(context);
    }

    public static PrefStore getInstance() {
        return instance;
    }

    public String getStoragePath() {
        return prefs.getString("storage_path", null);
    }

    public void setStoragePath(String path) {
        prefs.edit().putString("storage_path", path).apply();
    }

    public long getLastLoginTime() {
        // 0 means no login has been recorded; LoginPresenter updates this after each successful
        // login.
        return prefs.getLong("last_login_time", 0L);
    }

    public void updateLastLoginTime() {
        prefs.edit().putLong("last_login_time", System.currentTimeMillis()).apply();
    }

    public long getLastCategoryUpdateTime() {
        return prefs.getLong("last_category_update_time", 0L);
    }

    public void setLastCategoryUpdateTime(long time) {
        prefs.edit().putLong("last_category_update_time", time).apply();
    }

    // a tag holds for one version of the app only
    public boolean hasTag(String versionName, String tag) {
        // For example, hasTag("2.1", "TAG_FIRST_OPEN") reads tag_2.1_TAG_FIRST_OPEN, so a new
        // version name starts with no tags.
        return prefs.getBoolean("tag_" + versionName + "_" + tag, false);
    }

    public void setTag(String versionName, String tag) {
        prefs.edit().putBoolean("tag_" + versionName + "_" + tag, true).apply();
    }
}
