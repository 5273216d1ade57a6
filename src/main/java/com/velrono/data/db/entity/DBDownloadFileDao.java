/*
 * greenDAO access object for DBDownloadFile in table DBDOWNLOAD_FILE, whose one column is an
 * auto-incremented _id. An entity is inserted with a null id, SQLite hands out the rowid, and
 * updateKeyAfterInsert writes it back. bindValues, readKey and readEntity translate between the
 * entity's id field and column 0 of a statement or cursor row.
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
 * DAO for table "DBDOWNLOAD_FILE".
 */
public class DBDownloadFileDao extends AbstractDao<DBDownloadFile, Long> {

    public static final String TABLENAME = "DBDOWNLOAD_FILE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBDownloadFileDao(DaoConfig config) {
        super(config);
    }

    public DBDownloadFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Example: with ifNotExists false, creating a table that already exists makes execSQL
        // throw.
        db.execSQL("CREATE TABLE " + constraint + "\"DBDOWNLOAD_FILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBDOWNLOAD_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBDownloadFile entity) {
        // Cleared each time so that no binding from an earlier entity survives on a cached
        // statement.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBDownloadFile entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 for a NULL _id, so an absent key stays distinct from key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBDownloadFile readEntity(Cursor cursor, int offset) {
        DBDownloadFile entity = new DBDownloadFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBDownloadFile entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBDownloadFile entity, long rowId) {
        // The entity's id now matches its row, so later update or delete calls reach that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBDownloadFile entity) {
        // Accepts a null entity and returns null for it; an entity not yet inserted also yields
        // null.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBDownloadFile entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
