/*
 * Chooses where app files go: a folder named after the package on external storage when it is
 * mounted, otherwise the app's internal files dir. The first getInstance call fixes the package
 * name, and later calls return the same instance and ignore their arguments.
 */
package zaltenex.com.mobileclass.storage.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageManager {
    private static StorageManager instance;

    private final String packageName;

    private StorageManager(String packageName) {
        this.packageName = packageName;
    }

    public static StorageManager getInstance(Context context, String packageName) {
        if (instance == null) {
            instance = new StorageManager(packageName);
        }
        return instance;
    }

    // <external storage>/<package name> when it is mounted, else the app's files dir
    public File getStorageDir(Context context) {
        File dir;
        // The state is checked on every call, so once external storage is unmounted, later calls
        // return the internal dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory(), packageName);
        } else {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
