/*
 * Reads and writes DBEBook entities in the DBEBOOK table through greenDAO. The schema has one
 * auto-incremented _id column: createTable and dropTable build and remove it, and the two
 * bindValues overloads feed an entity's id to a statement. readEntity fills id back from a cursor
 * row, and updateKeyAfterInsert closes the loop by storing the generated rowid.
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
 * DAO for table "DBEBOOK".
 */
public class DBEBookDao extends AbstractDao<DBEBook, Long> {

    public static final String TABLENAME = "DBEBOOK";

    public static class Properties {
        /**
         * Ordinal 0 in every cursor row this DAO reads, hence the offset + 0 lookups.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBEBookDao(DaoConfig config) {
        super(config);
    }

    public DBEBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBEBOOK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBEBOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBEBook entity) {
        stmt.clearBindings();
        Long id = entity.id;
        // Skipping the bind for a null id lets SQLite generate the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBEBook entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBEBook readEntity(Cursor cursor, int offset) {
        // Delegates to the overload below, so the mapping of columns to fields lives in one place.
        DBEBook entity = new DBEBook();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBEBook entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBEBook entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBEBook entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBEBook entity) {
        // Reports whether an id is present; a fresh entity gives false until it is inserted.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so rows can be updated in place through the key.
        return true;
    }
}
