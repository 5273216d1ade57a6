/*
 * Defines a greenDAO schema of sixteen entity DAOs at schema version 1. It creates or drops all
 * their tables, registers each DAO class with the base master, and hands out sessions built from
 * the registered configuration. In the usual path, DevOpenHelper opens the database and creates
 * the tables on first open. A DaoMaster then wraps the writable database, and newSession builds a
 * DaoSession. The same DAO order is kept in table creation, dropping and registration.
 */
package com.velrono.data.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base master and DevOpenHelper; raising it makes DevOpenHelper's onUpgrade
     * drop and recreate every table on existing installs.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own create statement; with ifNotExists true, tables that already
        // exist are left in place.
        DBTeacherMessageDao.createTable(db, ifNotExists);
        DBEBookDao.createTable(db, ifNotExists);
        DBTimeKeeperBeanDao.createTable(db, ifNotExists);
        DBHomeworkDao.createTable(db, ifNotExists);
        DBLiveClassDao.createTable(db, ifNotExists);
        DBQuestionDao.createTable(db, ifNotExists);
        DBHomeworkOptionDao.createTable(db, ifNotExists);
        DBLessonDao.createTable(db, ifNotExists);
        DBDownloadFileDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        PlayRecordDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        AnnounceDao.createTable(db, ifNotExists);
        VideoRecordDao.createTable(db, ifNotExists);
        VideoLogDao.createTable(db, ifNotExists);
        ExamTimeDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is already missing is skipped instead of failing the
        // drop.
        DBTeacherMessageDao.dropTable(db, ifExists);
        DBEBookDao.dropTable(db, ifExists);
        DBTimeKeeperBeanDao.dropTable(db, ifExists);
        DBHomeworkDao.dropTable(db, ifExists);
        DBLiveClassDao.dropTable(db, ifExists);
        DBQuestionDao.dropTable(db, ifExists);
        DBHomeworkOptionDao.dropTable(db, ifExists);
        DBLessonDao.dropTable(db, ifExists);
        DBDownloadFileDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        PlayRecordDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        AnnounceDao.dropTable(db, ifExists);
        VideoRecordDao.dropTable(db, ifExists);
        VideoLogDao.dropTable(db, ifExists);
        ExamTimeDao.dropTable(db, ifExists);
    }

    /**
     * Goes through DevOpenHelper, so any schema version change wipes stored data before the
     * session is made; the session uses Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * Wraps the platform SQLiteDatabase so the same registration runs as in the Database
     * constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO gets an entry in daoConfigMap only by being registered here, and every session is
        // built from that map.
        registerDaoClass(DBTeacherMessageDao.class);
        registerDaoClass(DBEBookDao.class);
        registerDaoClass(DBTimeKeeperBeanDao.class);
        registerDaoClass(DBHomeworkDao.class);
        registerDaoClass(DBLiveClassDao.class);
        registerDaoClass(DBQuestionDao.class);
        registerDaoClass(DBHomeworkOptionDao.class);
        registerDaoClass(DBLessonDao.class);
        registerDaoClass(DBDownloadFileDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(PlayRecordDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(AnnounceDao.class);
        registerDaoClass(VideoRecordDao.class);
        registerDaoClass(VideoLogDao.class);
        registerDaoClass(ExamTimeDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same key twice in one session
        // yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Development helper: creates all tables on first open, and on upgrade drops them all and
     * creates them again (stored data is lost).
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only when the database file is new.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are not examined, so any version change drops every table
            // and its data.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
