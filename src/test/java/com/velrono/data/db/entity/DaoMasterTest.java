/*
 * Checks greenDAO's generated DaoMaster on a Robolectric SQLite database. A dev session creates
 * all 16 tables. CategoryDao hands back cached entities until the session is cleared, and replaces
 * a row when a later insert repeats its key. Tables can also be dropped and created again, with
 * the flag deciding whether existing tables are an error.
 */
package com.velrono.data.db.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.velrono.data.server.entity.Category;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    /**
     * Counts the rows of type table in sqlite_master. It leaves out android_metadata and
     * sqlite_sequence, which Android and AUTOINCREMENT create on their own, so only the DAO tables
     * are counted.
     */
    private static int tableCount(Database db) {
        Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                new String[]{"table", "android_metadata", "sqlite_sequence"});
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void devSessionCreatesAllTablesAndKeepsCategories() {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "test.db");
        Database db = session.getDatabase();
        assertEquals(16, tableCount(db));

        CategoryDao dao = session.getCategoryDao();
        List<Category> categories = Arrays.asList(new Category(3, "会计"), new Category(5, "建造师"));
        dao.insertAll(categories);
        // The session's identity scope returns the very object that was inserted rather than a new
        // one read from the row.
        assertSame(categories.get(0), dao.queryAll().get(0));
        // A second insert with key 5 replaces the stored row instead of failing, so the table
        // still holds 2 rows and key 5 now reads 消防.
        dao.insertAll(Arrays.asList(new Category(5, "消防")));

        // Clearing the session empties its identity scope, so the next query builds new objects
        // from the rows.
        session.clear();
        List<Category> loaded = dao.queryAll();
        assertEquals(2, loaded.size());
        assertNotSame(categories.get(0), loaded.get(0));
        assertEquals("会计", loaded.get(0).name);
        // A new DaoMaster on the same Database sees the replaced row, so the data lives in SQLite
        // and not only in the first session.
        assertEquals("消防", new DaoMaster(db).newSession().getCategoryDao().queryAll().get(1).name);
    }

    @Test
    public void dropAndCreateAgain() {
        Database db = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "test.db").getDatabase();
        // true lets the drop skip tables that do not exist; afterwards none of the DAO tables
        // remain.
        DaoMaster.dropAllTables(db, true);
        assertEquals(0, tableCount(db));
        DaoMaster.createAllTables(db, false);
        assertEquals(16, tableCount(db));
        try {
            // With false the create statements refuse tables that already exist, so SQLite throws;
            // with true on the next call the existing tables are skipped without error.
            DaoMaster.createAllTables(db, false);
            fail("tables already exist");
        } catch (SQLiteException expected) {
        }
        DaoMaster.createAllTables(db, true);
    }
}
