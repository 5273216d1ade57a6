/*
 * Maps Announce entities to the ANNOUNCE table through greenDAO. createTable and dropTable manage
 * the schema, bindValues writes an entity into a prepared statement, and readEntity and readKey
 * rebuild one from a cursor row. The only column is the nullable _id key, which SQLite fills on
 * insert and updateKeyAfterInsert copies back into the entity.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrono.data.server.entity.Announce;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ANNOUNCE".
 */
public class AnnounceDao extends AbstractDao<Announce, Long> {

    public static final String TABLENAME = "ANNOUNCE";

    public static class Properties {
        /**
         * Ordinal 0, boxed Long, primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AnnounceDao(DaoConfig config) {
        super(config);
    }

    public AnnounceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANNOUNCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANNOUNCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Announce entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's bindings.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves parameter 1 unbound, so NULL is inserted and SQLite picks the next
        // rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Announce entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a NULL _id reads back as null,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Announce readEntity(Cursor cursor, int offset) {
        Announce entity = new Announce();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Announce entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Announce entity, long rowId) {
        // Example: inserting an Announce with a null id into an empty table sets its id to 1.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Announce entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Announce entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
