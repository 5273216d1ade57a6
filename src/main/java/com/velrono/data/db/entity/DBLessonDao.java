/*
 * Persists DBLesson objects in a table holding nothing but an autoincrement _id key, built on
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues pair turns
 * an object into statement parameters, and readKey and readEntity turn a cursor row back into an
 * object. The only shared state is each entity's public id field, which updateKeyAfterInsert fills
 * once SQLite has assigned a row.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DBLESSON".
 */
public class DBLessonDao extends AbstractDao<DBLesson, Long> {

    public static final String TABLENAME = "DBLESSON";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBLessonDao(DaoConfig config) {
        super(config);
    }

    public DBLessonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, execSQL fails if the table is already there; true makes the call
        // repeatable.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBLESSON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBLESSON\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBLesson entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * statement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBLesson entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL _id yields null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBLesson readEntity(Cursor cursor, int offset) {
        DBLesson entity = new DBLesson();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBLesson entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBLesson entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBLesson entity) {
        // Tolerates a null entity, unlike hasKey, which dereferences the entity directly.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBLesson entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
