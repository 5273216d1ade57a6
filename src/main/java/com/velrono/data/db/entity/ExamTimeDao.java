/*
 * Stores the server-side ExamTime class directly in the EXAM_TIME table, which has only an
 * autoincrement _id key, using greenDAO's AbstractDao. The object's id field is the only value
 * persisted. bindValues writes it, readKey and readEntity read it from cursor column offset+0, and
 * updateKeyAfterInsert sets it once SQLite has assigned a row. createTable must run before any
 * insert or query against the table.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrono.data.server.entity.ExamTime;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_TIME".
 */
public class ExamTimeDao extends AbstractDao<ExamTime, Long> {

    public static final String TABLENAME = "EXAM_TIME";

    public static class Properties {
        /**
         * Properties.Id names the field and the column for queries; its ordinal 0 matches the
         * offset+0 reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ExamTimeDao(DaoConfig config) {
        super(config);
    }

    public ExamTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamTime entity) {
        // Without clearBindings, a reused statement could keep an earlier object's id, and a
        // null-id insert would then clash with an existing row.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamTime entity) {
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
    public ExamTime readEntity(Cursor cursor, int offset) {
        // ExamTime needs a no-argument constructor for this path.
        ExamTime entity = new ExamTime();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamTime entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamTime entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(ExamTime entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(ExamTime entity) {
        // Calling this with null throws NullPointerException; getKey is the alternative that
        // tolerates null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
