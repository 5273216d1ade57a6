package com.velrono.data.db.entity;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Development helper: creates all tables on first open, and on upgrade drops them all and creates
 * them again (stored data is lost).
 */
public class DaoMaster$DevOpenHelper extends DatabaseOpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
