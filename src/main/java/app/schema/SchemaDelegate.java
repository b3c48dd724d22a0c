/*
 * Defines and applies the table layout of two Room databases: an instance serves either the
 * WorkManager database (kind 0, version 12) or the emoji database (kind 1, version 1), depending
 * on which constructor built it. All six methods switch on kind, with case 0 for WorkManager and
 * the default branch for any other value, so kind and database must agree or the casts to
 * WorkDatabase_Impl or EmojiDatabase_Impl throw ClassCastException. createAllTables and
 * dropAllTables hand fixed SQL strings to db.g. validateSchema compares expected TableInfo objects
 * with those read from the connection. onOpen stores the connection, calls startChangeTracking and
 * then runs the open callbacks.
 */
package app.schema;

import a2.RoomDatabase;
import a2.ValidationResult;

import androidx.work.impl.WorkDatabase_Impl;

import c2.a_2;
import c2.Index;
import c2.TableInfo;

import com.entertaiment.funnymixer.merge.emoji.data.database.EmojiDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Any change to a table must be made in both createAllTables and validateSchema, because
 * validateSchema reports the first table whose read shape differs from the expected one.
 */
public final class SchemaDelegate {
    // 0 for the WorkManager database, 1 for the emoji database
    public int kind;
    /**
     * Set once by the int constructor: 12 for the WorkManager instance and 1 for the emoji
     * instance; no method in this class reads it.
     */
    public final int version;
    /**
     * Cast to WorkDatabase_Impl when kind is 0 and to EmojiDatabase_Impl otherwise, so it must
     * always be replaced together with kind.
     */
    public RoomDatabase database;

    /**
     * Delegates to the int constructor with version 1, then sets kind to 1 so that every switch
     * takes its default (emoji) branch.
     */
    public SchemaDelegate(EmojiDatabase_Impl database) {
        this(1);
        this.kind = 1;
        this.database = database;
    }

    /**
     * Each statement uses IF NOT EXISTS, so running this against a file that already has the
     * tables changes nothing, and an edited CREATE statement does not reshape a table that already
     * exists.
     */
    public final void createAllTables(f2.SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                // Dependency has a composite primary key and two foreign keys that both point at
                // WorkSpec.id; validateSchema expects exactly these two keys and these two index
                // names.
                db.g("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.g("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // Twenty-five columns, the same 25 that validateSchema puts in its WorkSpec map;
                // only input_merger_class_name, required_network_type and content_uri_triggers
                // lack NOT NULL, and they are the three entries given false there.
                db.g("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.g("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.g("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.g("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.g("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.g("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.g("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.g("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only WorkManager table here with no foreign key to WorkSpec,
                // so the CASCADE rules never delete its rows.
                db.g("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Both kinds end by creating room_master_table and writing its row, after all
                // entity tables.
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 means repeated runs leave a single row that
                // holds the last hash written.
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            default:
                // The emoji tables declare no foreign keys and no indices, which matches the empty
                // sets validateSchema builds for them.
                db.g("CREATE TABLE IF NOT EXISTS `DatabaseUserListItem` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `username` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.g("CREATE TABLE IF NOT EXISTS `DatabaseUserDetails` (`user` TEXT NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `userSince` TEXT NOT NULL, `location` TEXT NOT NULL, PRIMARY KEY(`user`))");
                // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns id when a row is inserted
                // without one.
                db.g("CREATE TABLE IF NOT EXISTS `emoji_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alt` TEXT NOT NULL, `emoji` TEXT NOT NULL, `emoji_codepoint` TEXT NOT NULL, `g_board_order` INTEGER NOT NULL, `category` TEXT NOT NULL, `subcategory` TEXT NOT NULL)");
                // combinations and collection have the same eight columns, so an edit to one
                // layout is only mirrored in the other by editing both statements and both column
                // maps in validateSchema.
                db.g("CREATE TABLE IF NOT EXISTS `combinations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `g_static_url` TEXT NOT NULL, `alt` TEXT NOT NULL, `left_emoji` TEXT NOT NULL, `left_emoji_codepoint` TEXT NOT NULL, `right_emoji` TEXT NOT NULL, `right_emoji_codepoint` TEXT NOT NULL, `date` TEXT NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS `collection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `g_static_url` TEXT NOT NULL, `alt` TEXT NOT NULL, `left_emoji` TEXT NOT NULL, `left_emoji_codepoint` TEXT NOT NULL, `right_emoji` TEXT NOT NULL, `right_emoji_codepoint` TEXT NOT NULL, `date` TEXT NOT NULL)");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6753be4fd34fc270b9b776b66315d986')");
                return;
        }
    }

    /**
     * Drops only the entity tables; room_master_table is left in place. After the drops it visits
     * the callback list of the database cast for this kind.
     */
    public final void dropAllTables(f2.SupportSQLiteDatabase db) {
        RoomDatabase roomDatabase = this.database;
        switch (this.kind) {
            case 0:
                int i = 0;
                // Dependency is dropped before WorkSpec, the table its foreign keys reference.
                db.g("DROP TABLE IF EXISTS `Dependency`");
                db.g("DROP TABLE IF EXISTS `WorkSpec`");
                db.g("DROP TABLE IF EXISTS `WorkTag`");
                db.g("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.g("DROP TABLE IF EXISTS `WorkName`");
                db.g("DROP TABLE IF EXISTS `WorkProgress`");
                db.g("DROP TABLE IF EXISTS `Preference`");
                // The list is read through the cast, so a null database gives a
                // NullPointerException here, after the tables have already been dropped.
                List callbacks = ((WorkDatabase_Impl) roomDatabase).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    // The size is taken once before the loop. Each element is cast to
                    // DatabaseCallback, so an element of another type throws ClassCastException; a
                    // null callbacks list skips the loop.
                    while (i < size) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            default:
                int j = 0;
                db.g("DROP TABLE IF EXISTS `DatabaseUserListItem`");
                db.g("DROP TABLE IF EXISTS `DatabaseUserDetails`");
                db.g("DROP TABLE IF EXISTS `emoji_items`");
                db.g("DROP TABLE IF EXISTS `combinations`");
                db.g("DROP TABLE IF EXISTS `collection`");
                // Same order as the WorkManager branch: drop the five tables first, then walk the
                // emoji database's callback list.
                List emojiCallbacks = ((EmojiDatabase_Impl) roomDatabase).callbacks;
                if (emojiCallbacks != null) {
                    int emojiSize = emojiCallbacks.size();
                    // The loop runs emojiSize times from 0; with an empty list it does not run at
                    // all.
                    while (j < emojiSize) {
                        ((DatabaseCallback) ((EmojiDatabase_Impl) this.database).callbacks.get(j)).getClass();
                        j++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Visits each callback the way dropAllTables does but calls nothing on it, unlike onOpen,
     * which also calls DatabaseCallback.onOpen(db).
     */
    public final void notifyCallbacks() {
        RoomDatabase roomDatabase = this.database;
        switch (this.kind) {
            case 0:
                int i = 0;
                // A null list returns at once; a null database throws NullPointerException at this
                // field read.
                List callbacks = ((WorkDatabase_Impl) roomDatabase).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    while (i < size) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        i++;
                    }
                    return;
                }
                return;
            // Any kind other than 0 lands here and is treated as the emoji database.
            default:
                int j = 0;
                List emojiCallbacks = ((EmojiDatabase_Impl) roomDatabase).callbacks;
                if (emojiCallbacks != null) {
                    int emojiSize = emojiCallbacks.size();
                    while (j < emojiSize) {
                        ((DatabaseCallback) ((EmojiDatabase_Impl) this.database).callbacks.get(j)).getClass();
                        j++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The connection is stored on the database object first, so it is already in place before
     * startChangeTracking(db) and the callbacks run with it.
     */
    public final void onOpen(f2.SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                // The cast comes before the connection is stored, so a database of the wrong class
                // fails before any field changes.
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
                workDatabase.connection = db;
                // Foreign key enforcement in SQLite is off by default and is set per connection,
                // so it is turned on at every open. Without it, the ON UPDATE and ON DELETE
                // CASCADE clauses in createAllTables do nothing, and deleting a WorkSpec row
                // leaves its Dependency, WorkTag, SystemIdInfo, WorkName and WorkProgress rows
                // behind. It runs before startChangeTracking(db) and the callback loop, so both already see
                // enforcement on.
                db.g("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).startChangeTracking(db);
                // Callbacks run only after change tracking has started, so each one receives a
                // connection that is already set up.
                List callbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    int i = 0;
                    while (i < size) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        // This is a static call with the same db for each element, so a list of
                        // three callbacks makes three identical calls.
                        DatabaseCallback.onOpen(db);
                        i++;
                    }
                    return;
                }
                return;
            default:
                ((EmojiDatabase_Impl) this.database).connection = db;
                ((EmojiDatabase_Impl) this.database).startChangeTracking(db);
                List emojiCallbacks = ((EmojiDatabase_Impl) this.database).callbacks;
                if (emojiCallbacks != null) {
                    int emojiSize = emojiCallbacks.size();
                    int j = 0;
                    while (j < emojiSize) {
                        ((DatabaseCallback) ((EmojiDatabase_Impl) this.database).callbacks.get(j)).getClass();
                        DatabaseCallback.onOpen(db);
                        j++;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both branches make the same single call with db, so kind makes no difference here.
     */
    public final void validateMigration(f2.SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                m7.DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                m7.DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch, so a report names only
     * one table even when several differ. A valid result with a null message comes only after the
     * last table of the chosen kind matches.
     */
    public final ValidationResult validateSchema(f2.SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                // The int given to each HashMap or HashSet constructor is only an initial capacity
                // and has no effect on the comparison below.
                HashMap dependencyColumns = new HashMap(2);
                // The first number is 1 and 2 for the two columns of PRIMARY KEY(work_spec_id,
                // prerequisite_id) in createAllTables and 0 for columns outside a primary key;
                // true lines up with NOT NULL.
                dependencyColumns.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", true, null));
                dependencyColumns.put("prerequisite_id", new a_2(2, 1, "prerequisite_id", "TEXT", true, null));
                HashSet dependencyForeignKeys = new HashSet(2);
                // Both CASCADE arguments line up with the ON UPDATE CASCADE and ON DELETE CASCADE
                // clauses; because this is a set, the two keys are compared without regard to
                // order.
                dependencyForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet dependencyIndices = new HashSet(2);
                // The name must match the CREATE INDEX name in createAllTables exactly; false
                // lines up with that index not being declared UNIQUE.
                dependencyIndices.add(new Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                dependencyIndices.add(new Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), null));
                TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // The found TableInfo is read from the live connection and compared with equals,
                // so it must match the expected columns, foreign keys and indices.
                TableInfo dependencyFound = TableInfo.read(db, "Dependency");
                if (!dependencyExpected.equals(dependencyFound)) {
                    // The message names the table and its entity class, then prints both TableInfo
                    // values so the difference can be read off directly.
                    return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
                }
                // Capacity 25 equals the number of columns put into the map below.
                HashMap workSpecColumns = new HashMap(25);
                workSpecColumns.put("id", new a_2(1, 1, "id", "TEXT", true, null));
                workSpecColumns.put("state", new a_2(0, 1, "state", "INTEGER", true, null));
                workSpecColumns.put("worker_class_name", new a_2(0, 1, "worker_class_name", "TEXT", true, null));
                // false here mirrors the missing NOT NULL on input_merger_class_name; changing
                // nullability in only one of the two places makes validation fail on this table.
                workSpecColumns.put("input_merger_class_name", new a_2(0, 1, "input_merger_class_name", "TEXT", false, null));
                workSpecColumns.put("input", new a_2(0, 1, "input", "BLOB", true, null));
                workSpecColumns.put("output", new a_2(0, 1, "output", "BLOB", true, null));
                workSpecColumns.put("initial_delay", new a_2(0, 1, "initial_delay", "INTEGER", true, null));
                workSpecColumns.put("interval_duration", new a_2(0, 1, "interval_duration", "INTEGER", true, null));
                workSpecColumns.put("flex_duration", new a_2(0, 1, "flex_duration", "INTEGER", true, null));
                workSpecColumns.put("run_attempt_count", new a_2(0, 1, "run_attempt_count", "INTEGER", true, null));
                workSpecColumns.put("backoff_policy", new a_2(0, 1, "backoff_policy", "INTEGER", true, null));
                workSpecColumns.put("backoff_delay_duration", new a_2(0, 1, "backoff_delay_duration", "INTEGER", true, null));
                workSpecColumns.put("period_start_time", new a_2(0, 1, "period_start_time", "INTEGER", true, null));
                workSpecColumns.put("minimum_retention_duration", new a_2(0, 1, "minimum_retention_duration", "INTEGER", true, null));
                workSpecColumns.put("schedule_requested_at", new a_2(0, 1, "schedule_requested_at", "INTEGER", true, null));
                workSpecColumns.put("run_in_foreground", new a_2(0, 1, "run_in_foreground", "INTEGER", true, null));
                workSpecColumns.put("out_of_quota_policy", new a_2(0, 1, "out_of_quota_policy", "INTEGER", true, null));
                workSpecColumns.put("required_network_type", new a_2(0, 1, "required_network_type", "INTEGER", false, null));
                workSpecColumns.put("requires_charging", new a_2(0, 1, "requires_charging", "INTEGER", true, null));
                workSpecColumns.put("requires_device_idle", new a_2(0, 1, "requires_device_idle", "INTEGER", true, null));
                workSpecColumns.put("requires_battery_not_low", new a_2(0, 1, "requires_battery_not_low", "INTEGER", true, null));
                workSpecColumns.put("requires_storage_not_low", new a_2(0, 1, "requires_storage_not_low", "INTEGER", true, null));
                workSpecColumns.put("trigger_content_update_delay", new a_2(0, 1, "trigger_content_update_delay", "INTEGER", true, null));
                workSpecColumns.put("trigger_max_content_delay", new a_2(0, 1, "trigger_max_content_delay", "INTEGER", true, null));
                workSpecColumns.put("content_uri_triggers", new a_2(0, 1, "content_uri_triggers", "BLOB", false, null));
                // WorkSpec references no other table, so an empty set is expected.
                HashSet workSpecForeignKeys = new HashSet(0);
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), null));
                workSpecIndices.add(new Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), null));
                TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                TableInfo workSpecFound = TableInfo.read(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                }
                HashMap workTagColumns = new HashMap(2);
                workTagColumns.put("tag", new a_2(1, 1, "tag", "TEXT", true, null));
                workTagColumns.put("work_spec_id", new a_2(2, 1, "work_spec_id", "TEXT", true, null));
                HashSet workTagForeignKeys = new HashSet(1);
                workTagForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workTagIndices = new HashSet(1);
                workTagIndices.add(new Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                TableInfo workTagFound = TableInfo.read(db, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) {
                    return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                }
                HashMap systemIdInfoColumns = new HashMap(2);
                systemIdInfoColumns.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", true, null));
                systemIdInfoColumns.put("system_id", new a_2(0, 1, "system_id", "INTEGER", true, null));
                HashSet systemIdInfoForeignKeys = new HashSet(1);
                systemIdInfoForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // SystemIdInfo and WorkProgress create no index in createAllTables, so their
                // expected index sets stay empty.
                HashSet systemIdInfoIndices = new HashSet(0);
                TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                TableInfo systemIdInfoFound = TableInfo.read(db, "SystemIdInfo");
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                    return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                }
                HashMap workNameColumns = new HashMap(2);
                workNameColumns.put("name", new a_2(1, 1, "name", "TEXT", true, null));
                workNameColumns.put("work_spec_id", new a_2(2, 1, "work_spec_id", "TEXT", true, null));
                HashSet workNameForeignKeys = new HashSet(1);
                workNameForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workNameIndices = new HashSet(1);
                workNameIndices.add(new Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), null));
                TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                TableInfo workNameFound = TableInfo.read(db, "WorkName");
                if (!workNameExpected.equals(workNameFound)) {
                    return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                }
                HashMap workProgressColumns = new HashMap(2);
                workProgressColumns.put("work_spec_id", new a_2(1, 1, "work_spec_id", "TEXT", true, null));
                workProgressColumns.put("progress", new a_2(0, 1, "progress", "BLOB", true, null));
                HashSet workProgressForeignKeys = new HashSet(1);
                workProgressForeignKeys.add(new c2.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet workProgressIndices = new HashSet(0);
                TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                TableInfo workProgressFound = TableInfo.read(db, "WorkProgress");
                if (!workProgressExpected.equals(workProgressFound)) {
                    return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                }
                // Preference is the last WorkManager table checked, so the branch ends on its
                // comparison.
                HashMap preferenceColumns = new HashMap(2);
                preferenceColumns.put("key", new a_2(1, 1, "key", "TEXT", true, null));
                preferenceColumns.put("long_value", new a_2(0, 1, "long_value", "INTEGER", false, null));
                HashSet preferenceForeignKeys = new HashSet(0);
                HashSet preferenceIndices = new HashSet(0);
                TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                TableInfo preferenceFound = TableInfo.read(db, "Preference");
                // Only this success path returns true for kind 0, which means all seven earlier
                // tables already matched.
                if (preferenceExpected.equals(preferenceFound)) {
                    return new ValidationResult(true, null);
                }
                // A Preference mismatch is reported the same way as the other tables.
                return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
            default:
                // The emoji branch checks five tables in the order createAllTables creates them.
                HashMap userListItemColumns = new HashMap(3);
                userListItemColumns.put("id", new a_2(1, 1, "id", "INTEGER", true, null));
                userListItemColumns.put("avatar", new a_2(0, 1, "avatar", "TEXT", true, null));
                userListItemColumns.put("username", new a_2(0, 1, "username", "TEXT", true, null));
                // The empty sets mean no foreign keys or indices are expected; if one were added
                // to a table in createAllTables, it would have to be added here too.
                TableInfo userListItemExpected = new TableInfo("DatabaseUserListItem", userListItemColumns, new HashSet(0), new HashSet(0));
                TableInfo userListItemFound = TableInfo.read(db, "DatabaseUserListItem");
                if (!userListItemExpected.equals(userListItemFound)) {
                    return new ValidationResult(false, "DatabaseUserListItem(com.entertaiment.funnymixer.merge.emoji.data.database.DatabaseUserListItem).\n Expected:\n" + userListItemExpected + "\n Found:\n" + userListItemFound);
                }
                HashMap userDetailsColumns = new HashMap(5);
                userDetailsColumns.put("user", new a_2(1, 1, "user", "TEXT", true, null));
                userDetailsColumns.put("avatar", new a_2(0, 1, "avatar", "TEXT", true, null));
                userDetailsColumns.put("name", new a_2(0, 1, "name", "TEXT", true, null));
                userDetailsColumns.put("userSince", new a_2(0, 1, "userSince", "TEXT", true, null));
                userDetailsColumns.put("location", new a_2(0, 1, "location", "TEXT", true, null));
                TableInfo userDetailsExpected = new TableInfo("DatabaseUserDetails", userDetailsColumns, new HashSet(0), new HashSet(0));
                TableInfo userDetailsFound = TableInfo.read(db, "DatabaseUserDetails");
                if (!userDetailsExpected.equals(userDetailsFound)) {
                    return new ValidationResult(false, "DatabaseUserDetails(com.entertaiment.funnymixer.merge.emoji.data.database.DatabaseUserDetails).\n Expected:\n" + userDetailsExpected + "\n Found:\n" + userDetailsFound);
                }
                HashMap emojiItemsColumns = new HashMap(7);
                emojiItemsColumns.put("id", new a_2(1, 1, "id", "INTEGER", true, null));
                emojiItemsColumns.put("alt", new a_2(0, 1, "alt", "TEXT", true, null));
                emojiItemsColumns.put("emoji", new a_2(0, 1, "emoji", "TEXT", true, null));
                emojiItemsColumns.put("emoji_codepoint", new a_2(0, 1, "emoji_codepoint", "TEXT", true, null));
                emojiItemsColumns.put("g_board_order", new a_2(0, 1, "g_board_order", "INTEGER", true, null));
                emojiItemsColumns.put("category", new a_2(0, 1, "category", "TEXT", true, null));
                emojiItemsColumns.put("subcategory", new a_2(0, 1, "subcategory", "TEXT", true, null));
                // id is the only column with 1 as its first number, matching its PRIMARY KEY
                // AUTOINCREMENT declaration.
                TableInfo emojiItemsExpected = new TableInfo("emoji_items", emojiItemsColumns, new HashSet(0), new HashSet(0));
                TableInfo emojiItemsFound = TableInfo.read(db, "emoji_items");
                if (!emojiItemsExpected.equals(emojiItemsFound)) {
                    return new ValidationResult(false, "emoji_items(com.entertaiment.funnymixer.merge.emoji.data.domain.EmojiItemEntity).\n Expected:\n" + emojiItemsExpected + "\n Found:\n" + emojiItemsFound);
                }
                // Eight entries, the same eight columns created for combinations, all non-null
                // TEXT apart from the INTEGER id.
                HashMap combinationsColumns = new HashMap(8);
                combinationsColumns.put("id", new a_2(1, 1, "id", "INTEGER", true, null));
                combinationsColumns.put("g_static_url", new a_2(0, 1, "g_static_url", "TEXT", true, null));
                combinationsColumns.put("alt", new a_2(0, 1, "alt", "TEXT", true, null));
                combinationsColumns.put("left_emoji", new a_2(0, 1, "left_emoji", "TEXT", true, null));
                combinationsColumns.put("left_emoji_codepoint", new a_2(0, 1, "left_emoji_codepoint", "TEXT", true, null));
                combinationsColumns.put("right_emoji", new a_2(0, 1, "right_emoji", "TEXT", true, null));
                combinationsColumns.put("right_emoji_codepoint", new a_2(0, 1, "right_emoji_codepoint", "TEXT", true, null));
                combinationsColumns.put("date", new a_2(0, 1, "date", "TEXT", true, null));
                TableInfo combinationsExpected = new TableInfo("combinations", combinationsColumns, new HashSet(0), new HashSet(0));
                TableInfo combinationsFound = TableInfo.read(db, "combinations");
                if (!combinationsExpected.equals(combinationsFound)) {
                    return new ValidationResult(false, "combinations(com.entertaiment.funnymixer.merge.emoji.data.domain.CombinationEntity).\n Expected:\n" + combinationsExpected + "\n Found:\n" + combinationsFound);
                }
                // Built the same way as the combinations map, but it is compared against the
                // collection table.
                HashMap collectionColumns = new HashMap(8);
                collectionColumns.put("id", new a_2(1, 1, "id", "INTEGER", true, null));
                collectionColumns.put("g_static_url", new a_2(0, 1, "g_static_url", "TEXT", true, null));
                collectionColumns.put("alt", new a_2(0, 1, "alt", "TEXT", true, null));
                collectionColumns.put("left_emoji", new a_2(0, 1, "left_emoji", "TEXT", true, null));
                collectionColumns.put("left_emoji_codepoint", new a_2(0, 1, "left_emoji_codepoint", "TEXT", true, null));
                collectionColumns.put("right_emoji", new a_2(0, 1, "right_emoji", "TEXT", true, null));
                collectionColumns.put("right_emoji_codepoint", new a_2(0, 1, "right_emoji_codepoint", "TEXT", true, null));
                collectionColumns.put("date", new a_2(0, 1, "date", "TEXT", true, null));
                TableInfo collectionExpected = new TableInfo("collection", collectionColumns, new HashSet(0), new HashSet(0));
                TableInfo collectionFound = TableInfo.read(db, "collection");
                // Reaching this point means the four earlier emoji tables matched, so a match here
                // makes the whole schema valid.
                if (collectionExpected.equals(collectionFound)) {
                    return new ValidationResult(true, null);
                }
                return new ValidationResult(false, "collection(com.entertaiment.funnymixer.merge.emoji.data.domain.CollectionEntity).\n Expected:\n" + collectionExpected + "\n Found:\n" + collectionFound);
        }
    }

    /**
     * Delegates with version 12 and sets kind to 0 so every switch takes its WorkManager branch.
     */
    public SchemaDelegate(WorkDatabase_Impl database) {
        this(12);
        this.kind = 0;
        this.database = database;
    }

    /**
     * Leaves kind at 0 and database null. createAllTables, validateMigration and validateSchema
     * still work, but dropAllTables, notifyCallbacks and onOpen throw NullPointerException until
     * database is set.
     */
    public SchemaDelegate(int version) {
        this.version = version;
    }
}
