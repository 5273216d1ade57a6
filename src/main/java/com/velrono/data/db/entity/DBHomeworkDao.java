/*
 * greenDAO mapping between DBHomework and the DBHOMEWORK table, which has only an auto-incremented
 * _id. On insert the entity's null id is left unbound, SQLite assigns a rowid, and
 * updateKeyAfterInsert writes it back, so getKey and hasKey then report the key. Loads go through
 * readEntity, which reads the same column at the caller's offset.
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
 * DAO for table "DBHOMEWORK".
 */
public class DBHomeworkDao extends AbstractDao<DBHomework, Long> {

    public static final String TABLENAME = "DBHOMEWORK";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBHomeworkDao(DaoConfig config) {
        super(config);
    }

    public DBHomeworkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Example: createTable(db, true) called twice creates the table once, and the second call
        // does nothing.
        db.execSQL("CREATE TABLE " + constraint + "\"DBHOMEWORK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBHOMEWORK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBHomework entity) {
        // Resets all parameters so a reused statement never binds a stale id.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBHomework entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: offset 2 reads column 2, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBHomework readEntity(Cursor cursor, int offset) {
        DBHomework entity = new DBHomework();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBHomework entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBHomework entity, long rowId) {
        // rowId is the key SQLite generated, e.g. 5 for the fifth insert into a fresh table with
        // no deletions.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBHomework entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBHomework entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
