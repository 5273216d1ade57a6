/*
 * Maps DBQuestion objects onto the DBQUESTION table, which has only an autoincrement _id key,
 * through greenDAO's AbstractDao. The id field is the single value that moves in either direction.
 * bindValues writes it to parameter 1, readEntity and readKey read it from cursor column offset+0,
 * and updateKeyAfterInsert sets it from the row id that SQLite returns. createTable and dropTable
 * must use the same table name as TABLENAME.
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
 * DAO for table "DBQUESTION".
 */
public class DBQuestionDao extends AbstractDao<DBQuestion, Long> {

    public static final String TABLENAME = "DBQUESTION";

    public static class Properties {
        /**
         * Column _id at ordinal 0 is why every read uses offset+0 and every bind uses index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBQuestionDao(DaoConfig config) {
        super(config);
    }

    public DBQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DBQUESTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBQUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBQuestion entity) {
        // clearBindings runs before the null check, so a null id really binds NULL rather than a
        // stale value left from an earlier entity.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBQuestion entity) {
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
    public DBQuestion readEntity(Cursor cursor, int offset) {
        DBQuestion entity = new DBQuestion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBQuestion entity, int offset) {
        // Overwrites id in place; a NULL column sets it to null.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBQuestion entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBQuestion entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBQuestion entity) {
        // Expects a non-null entity; a new object reports false until an insert assigns its id.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
