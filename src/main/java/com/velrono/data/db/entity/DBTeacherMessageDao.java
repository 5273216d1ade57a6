/*
 * Persists DBTeacherMessage objects using greenDAO's AbstractDao in DBTEACHER_MESSAGE, a table
 * with just an autoincrement _id primary key. When writing, an object's id is bound as parameter
 * 1, or left unbound when null so that SQLite chooses the row id. updateKeyAfterInsert copies the
 * chosen id back afterwards. Reading works the other way, taking column offset+0 of a cursor row
 * into a fresh or supplied object.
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
 * DAO for table "DBTEACHER_MESSAGE".
 */
public class DBTeacherMessageDao extends AbstractDao<DBTeacherMessage, Long> {

    public static final String TABLENAME = "DBTEACHER_MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBTeacherMessageDao(DaoConfig config) {
        super(config);
    }

    public DBTeacherMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "DBTEACHER_MESSAGE" (...), which does no harm on an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBTEACHER_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTEACHER_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTeacherMessage entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTeacherMessage entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key alone; a NULL _id becomes null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBTeacherMessage readEntity(Cursor cursor, int offset) {
        DBTeacherMessage entity = new DBTeacherMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBTeacherMessage entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBTeacherMessage entity, long rowId) {
        // Example: if SQLite stores the new row as 12, id becomes 12 and the same 12 is returned
        // as the key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBTeacherMessage entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBTeacherMessage entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
