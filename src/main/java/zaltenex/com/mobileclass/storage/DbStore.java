/*
 * Holds one DaoSession that DaoMaster opens on hq100yy.db and hands out its DAOs. getInstance
 * returns null until Edu24App calls init, and calling init again replaces the session.
 */
package zaltenex.com.mobileclass.storage;

import android.content.Context;

import com.velrono.data.db.entity.CategoryDao;
import com.velrono.data.db.entity.DaoMaster;
import com.velrono.data.db.entity.DaoSession;

public class DbStore {
    private static DbStore instance;

    private final DaoSession session;

    private DbStore(Context context) {
        session = DaoMaster.newDevSession(context, "hq100yy.db");
    }

    public static void init(Context context) {
        instance = new DbStore(context);
    }

    public static DbStore getInstance() {
        return instance;
    }

    public CategoryDao getCategoryDao() {
        return session.getCategoryDao();
    }
}
