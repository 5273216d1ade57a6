/*
 * Stores Category rows, a key and a name, in CATEGORY through greenDAO, and adds queryAll and
 * insertAll as named wrappers over loadAll and insertOrReplaceInTx. Unlike the other tables here,
 * the key is a primitive long declared NOT NULL without AUTOINCREMENT. The caller's id is
 * therefore always written, and an entity left at the default id 0 is stored under key 0.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrono.data.server.entity.Category;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "CATEGORY".
 */
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Ordinal 1, the nullable text column NAME.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public CategoryDao(DaoConfig config) {
        super(config);
    }

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    public List<Category> queryAll() {
        return loadAll();
    }

    public void insertAll(List<Category> categories) {
        // Runs in one transaction and replaces any row with a matching id; if two entries share an
        // id, the later one's name is what remains.
        insertOrReplaceInTx(categories);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        stmt.clearBindings();
        // Bound unconditionally: the id is never null, so it is never left for SQLite to assign.
        stmt.bindLong(1, entity.id);
        String name = entity.name;
        // A null name leaves parameter 2 unbound, which stores NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.id);
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // Reads _id at offset and NAME at offset + 1, and passes null for a NULL name to
        // Category's two-argument constructor.
        return new Category(cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.id = cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(Category entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(Category entity) {
        // Every call throws; a primitive key has no absent state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
