/*
 * Moves a database from version 2 to 3 in one pass: it creates and seeds the topic table, rebuilds
 * stat with a topic column, and files every old row under the default topic. It reuses the CREATE
 * statements of a fresh install, so migrated and new databases end with the same schema.
 */
package androidx.work.impl;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import org.meltano.pomodoro.data.AppDatabase_Impl;
import org.meltano.pomodoro.data.SeedDefaultTopicCallback;
import org.meltano.pomodoro.data.Topic;

/**
 * A Room migration; classId 8 moves version 2 (a stat table keyed by date alone, no topics) to 3:
 * the topic table with the default topic, and every day kept under the default topic.
 */
public final class WorkDatabaseMigrations$1 extends Migration {
    public final byte classId;

    public WorkDatabaseMigrations$1(int startVersion, int endVersion, byte classId) {
        super(startVersion, endVersion);
        this.classId = classId;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, AppDatabase_Impl.CREATE_TOPIC);
        SeedDefaultTopicCallback.INSTANCE.onCreate(connection);
        // The rename has to come first: CREATE_STAT says IF NOT EXISTS, so while the old stat
        // table is still there it would create nothing.
        SQLite.execSQL(connection, "ALTER TABLE `stat` RENAME TO `stat_v2`");
        SQLite.execSQL(connection, AppDatabase_Impl.CREATE_STAT);
        try (SQLiteStatement statement = connection.prepare("INSERT INTO `stat` (`date`, `topicId`, `focusTimeQ1`, `focusTimeQ2`, `focusTimeQ3`, `focusTimeQ4`, `breakTime`) SELECT `date`, ?, `focusTimeQ1`, `focusTimeQ2`, `focusTimeQ3`, `focusTimeQ4`, `breakTime` FROM `stat_v2`")) {
            statement.bindLong(1, Topic.defaultTopic.id);
            statement.step();
        }
        SQLite.execSQL(connection, "DROP TABLE `stat_v2`");
    }
}
