/*
 * Maps the server-side VideoLog class to VIDEO_LOG, whose single column is an autoincrement _id
 * key, through greenDAO's AbstractDao. The two bindValues overloads write id to parameter 1, one
 * for each statement type. The readEntity pair and readKey read it back from cursor column
 * offset+0, and updateKeyAfterInsert sets it after an insert. TABLENAME and the names quoted in
 * createTable and dropTable must agree.
 */
package com.velrono.data.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velrono.data.server.entity.VideoLog;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_LOG".
 */
public class VideoLogDao extends AbstractDao<VideoLog, Long> {

    public static final String TABLENAME = "VIDEO_LOG";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public VideoLogDao(DaoConfig config) {
        super(config);
    }

    public VideoLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without IF NOT EXISTS the statement fails when VIDEO_LOG already exists, so pass true
        // for setup that can be repeated.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_LOG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoLog entity) {
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoLog entity) {
        // Clears first so that a reused statement does not keep a prior id; a null id therefore
        // inserts NULL and SQLite assigns the key.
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
    public VideoLog readEntity(Cursor cursor, int offset) {
        // Builds an empty VideoLog, then reuses the in-place overload so both read paths fill the
        // same fields.
        VideoLog entity = new VideoLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoLog entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoLog entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(VideoLog entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(VideoLog entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
