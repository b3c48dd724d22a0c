/*
 * Exercises SchemaDelegate for two Room database classes on an in-memory SQLite database, covering
 * table creation, validation, migration cleanup and dropping. Each test first calls
 * createAllTables, then changes the schema with raw SQL and checks what the delegate reports or
 * leaves behind.
 */
package app.schema

import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl
import c2.a_2
import com.entertaiment.funnymixer.merge.emoji.data.database.EmojiDatabase_Impl
import f2.SQLiteConnection
import f2.SupportSQLiteDatabase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemaDelegateTest {
    /**
     * A fresh in-memory database for each test instance, so tables from one test never reach
     * another.
     */
    private val db: SupportSQLiteDatabase = SQLiteConnection(SQLiteDatabase.create(null))
    private val work = listOf("Dependency", "WorkSpec", "WorkTag", "SystemIdInfo", "WorkName", "WorkProgress", "Preference")

    /**
     * Names of all schema objects of one type, such as "table" or "trigger"; the cursor is closed
     * after reading.
     */
    private fun names(type: String) = db.query("SELECT name FROM sqlite_master WHERE type = ?", type)
        .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    private fun count(sql: String) = db.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun workDatabaseCreatesValidatesAndCascadesOnOpen() {
        val w = WorkDatabase_Impl()
        val s = SchemaDelegate(w)
        s.createAllTables(db)
        assertEquals(12, s.version)
        assertTrue(s.validateSchema(db).isValid)
        s.onOpen(db)
        assertSame(db, w.connection)
        val cols = db.query("PRAGMA table_info(WorkSpec)").use { c -> buildList { while (c.moveToNext()) add(c.getString(1)) } }
        // Puts 'w' in the first column and 0 in every other, so the row fits however many columns
        // WorkSpec has; three columns give VALUES('w',0,0).
        db.g("INSERT INTO WorkSpec(${cols.joinToString()}) VALUES('w'${",0".repeat(cols.size - 1)})")
        db.g("INSERT INTO WorkTag VALUES('t', 'w')")
        db.g("DELETE FROM WorkSpec")
        // The WorkTag row inserted with 'w' must vanish with its WorkSpec row, which holds only if
        // a delete cascade is in force after onOpen.
        assertEquals(0, count("SELECT count(*) FROM WorkTag"))
    }

    @Test
    fun workTableLackingAColumnIsInvalid() {
        val s = SchemaDelegate(WorkDatabase_Impl())
        s.createAllTables(db)
        db.g("DROP TABLE WorkTag")
        db.g("CREATE TABLE WorkTag (work_spec_id TEXT NOT NULL PRIMARY KEY)")
        val r = s.validateSchema(db)
        assertFalse(r.isValid)
        assertTrue(r.expectedFound, r.expectedFound.startsWith("WorkTag(") && "Expected:" in r.expectedFound && "Found:" in r.expectedFound)
    }

    @Test
    fun workMigrationDropsSyncTriggersAndDropAllKeepsMaster() {
        val s = SchemaDelegate(WorkDatabase_Impl())
        s.createAllTables(db)
        for (t in listOf("room_fts_content_sync_x", "roomXftsXcontentXsyncXkeep"))
            db.g("CREATE TRIGGER $t AFTER INSERT ON Preference BEGIN SELECT 1; END")
        s.validateMigration(db)
        // roomXftsXcontentXsyncXkeep would match the prefix if underscores were wildcards, as in
        // LIKE, so its survival shows the prefix is matched literally.
        assertEquals(listOf("roomXftsXcontentXsyncXkeep"), names("trigger"))
        s.dropAllTables(db)
        assertTrue(names("table").none { it in work } && "room_master_table" in names("table"))
    }

    @Test
    fun emojiDatabaseCreatesValidatesAndDrops() {
        val s = SchemaDelegate(EmojiDatabase_Impl())
        assertEquals(1, s.version)
        // Created first, so createAllTables must cope with an existing collection table that then
        // fails validation.
        db.g("CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        s.createAllTables(db)
        val r = s.validateSchema(db)
        assertTrue(!r.isValid && r.expectedFound.startsWith("collection("))
        db.g("DROP TABLE collection")
        s.createAllTables(db)
        assertTrue(s.validateSchema(db).isValid)
        s.dropAllTables(db)
        val left = names("table")
        assertTrue(left.toString(), listOf("DatabaseUserListItem", "DatabaseUserDetails", "emoji_items", "combinations", "collection").none { it in left })
    }

    @Test
    fun columnsCompareByAffinityAndKeyPosition() {
        // Pairs differing only in declared type, such as INTEGER and bigint, must compare equal;
        // the last pair differs only in the first argument and must not.
        fun col(t: String, pk: Int = 0) = a_2(pk, 1, "c", t, true, null)
        assertEquals(col("INTEGER"), col("bigint"))
        assertEquals(col("TEXT"), col("varchar(9)"))
        assertEquals(col("BLOB"), col(""))
        assertEquals(col("REAL"), col("double"))
        assertEquals(col("NUMERIC"), col("DECIMAL"))
        assertNotEquals(col("TEXT"), col("TEXT", 1))
    }
}
