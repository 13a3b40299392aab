/*
 * Declares the app's Room database and its hand-written implementation, which owns the table
 * schema. On a first open the delegate creates both tables and records the identity hash. On every
 * open it starts the invalidation tracker, and the tracker's table list is what lets the DAO's
 * flows run again after writes. The CREATE strings are shared with the 2-to-3 migration, so both
 * paths give one schema.
 */
package org.meltano.pomodoro.data

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

abstract class AppDatabase : RoomDatabase() {
    abstract fun topicDao(): TopicDao
}

/** What Room's processor would write for [AppDatabase]: version 3, tables `topic` and `stat`. */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Lazy, so every topicDao call returns the same DAO instance.
     */
    private val _topicDao by lazy { TopicDao_Impl(this) }

    /**
     * Room compares version 3 with the file's stored version to decide whether migrations run.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(CREATE_TOPIC)
            connection.execSQL(CREATE_STAT)
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            connection.prepare("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)").use {
                it.bindText(1, IDENTITY_HASH)
                it.step()
            }
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `topic`")
            connection.execSQL("DROP TABLE IF EXISTS `stat`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        // Without this start, writes would not invalidate the flows made by createFlow, and
        // observed queries would never update.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * The names must match those passed to createFlow in TopicDao_Impl, since only listed tables
     * are tracked.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "topic", "stat")

    override fun clearAllTables() = performClear(false, "topic", "stat")

    override fun topicDao(): TopicDao = _topicDao

    companion object {
        const val IDENTITY_HASH = "6b1e3c2a9f4d4e8a8c0e5d7f3a2b1c90"
        const val CREATE_TOPIC =
            "CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `color` INTEGER NOT NULL, `shape` TEXT NOT NULL, `focusTime` INTEGER NOT NULL, `shortBreakTime` INTEGER NOT NULL, `longBreakTime` INTEGER NOT NULL, `sessionLength` INTEGER NOT NULL, `autostartNextSession` INTEGER NOT NULL, `dndEnabled` INTEGER NOT NULL)"
        const val CREATE_STAT =
            "CREATE TABLE IF NOT EXISTS `stat` (`date` TEXT NOT NULL, `topicId` INTEGER NOT NULL, `focusTimeQ1` INTEGER NOT NULL, `focusTimeQ2` INTEGER NOT NULL, `focusTimeQ3` INTEGER NOT NULL, `focusTimeQ4` INTEGER NOT NULL, `breakTime` INTEGER NOT NULL, PRIMARY KEY(`date`, `topicId`))"
    }
}
