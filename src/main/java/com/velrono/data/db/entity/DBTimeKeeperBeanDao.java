/*
 * Keeps DBTimeKeeperBean objects, through greenDAO's AbstractDao, in DBTIME_KEEPER_BEAN, a table
 * whose only column is the autoincrement _id key. Writes pass through bindValues, which binds id
 * to parameter 1 or leaves it NULL. updateKeyAfterInsert then records the row id that SQLite gave
 * the new row. Reads pass through readKey and readEntity, both of which take cursor column
 * offset+0.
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
 * DAO for table "DBTIME_KEEPER_BEAN".
 */
public class DBTimeKeeperBeanDao extends AbstractDao<DBTimeKeeperBean, Long> {

    /**
     * Keep this equal to the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DBTIME_KEEPER_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DBTimeKeeperBeanDao(DaoConfig config) {
        super(config);
    }

    public DBTimeKeeperBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means a row inserted with NULL there gets a fresh id, never one
        // reused from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"DBTIME_KEEPER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBTIME_KEEPER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBTimeKeeperBean entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBTimeKeeperBean entity) {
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
    public DBTimeKeeperBean readEntity(Cursor cursor, int offset) {
        DBTimeKeeperBean entity = new DBTimeKeeperBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBTimeKeeperBean entity, int offset) {
        // A NULL column gives a null id, which hasKey then reports as false.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DBTimeKeeperBean entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(DBTimeKeeperBean entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(DBTimeKeeperBean entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
