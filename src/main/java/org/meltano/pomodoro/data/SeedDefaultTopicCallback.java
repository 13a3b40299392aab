/*
 * Seeds the topic table with Topic.defaultTopic when Room first creates the database, using the
 * shared INSTANCE as the callback.
 */
package org.meltano.pomodoro.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.text.StringsKt;

public final class SeedDefaultTopicCallback extends RoomDatabase.Callback {
    public static final SeedDefaultTopicCallback INSTANCE = new SeedDefaultTopicCallback();

    @Override // androidx.room.RoomDatabase.Callback
    public final void onCreate(SQLiteConnection connection) {
        // The base behavior runs first, and then the row is inserted on the same connection.
        super.onCreate(connection);
        Topic topic = Topic.defaultTopic;
        // INSERT OR IGNORE leaves any existing row with a clashing key untouched instead of
        // failing. The values are spliced into the SQL text, with name and shape quoted and the
        // two flags written as 1 or 0.
        SQLite.execSQL(connection, StringsKt.trimIndent("\n            INSERT OR IGNORE INTO `topic` \n                (`id`, `name`, `color`, `shape`, `focusTime`, `shortBreakTime`, `longBreakTime`, `sessionLength`, `autostartNextSession`, `dndEnabled`)\n            VALUES (\n                " + topic.id + ", \n                '" + topic.name + "', \n                " + topic.getColor() + ",\n                '" + topic.shape.name() + "',\n                " + topic.focusTime + ",\n                " + topic.shortBreakTime + ",\n                " + topic.longBreakTime + ",\n                " + topic.sessionLength + ",\n                " + (topic.autostartNextSession ? 1 : 0) + ",\n                " + (topic.dndEnabled ? 1 : 0) + "\n            )\n            "));
    }
}
