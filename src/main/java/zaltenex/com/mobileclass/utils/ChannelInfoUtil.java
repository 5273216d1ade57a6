/*
 * Reads the distribution channel string from the app's own manifest meta-data. It returns null
 * whenever that value cannot be found.
 */
package zaltenex.com.mobileclass.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelInfoUtil {
    // the distribution channel: meta-data CHANNEL of the manifest
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and getString also
            // yields null when the CHANNEL key is absent.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
