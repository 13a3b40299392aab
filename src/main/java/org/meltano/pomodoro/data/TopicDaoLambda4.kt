/*
 * Runs one write of a single topic on the connection passed to invoke, with classId choosing the
 * kind of write: 0 updates and 1 deletes through the adapters held by impl, while any other value
 * inserts and returns a row id. The insert uses INSERT OR IGNORE, so a conflicting row is skipped
 * instead of raising an error. In that case the result is -1, as it is for a null topic.
 */
package org.meltano.pomodoro.data

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getTotalChangedRows

class TopicDaoLambda4(val impl: TopicDao_Impl, val topic: Topic?, val classId: Byte) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val _connection = p1 as SQLiteConnection
                impl.__updateAdapterOfTopic.handle(_connection, topic)
                return Unit
            }

            1.toByte() -> {
                val _connection = p1 as SQLiteConnection
                impl.__deleteAdapterOfTopic.handle(_connection, topic)
                return Unit
            }

            else -> {
                val _connection = p1 as SQLiteConnection
                val _insertAdapter = impl.__insertAdapterOfTopic
                if (topic != null) {
                    // nullif(?, 0) binds an id of 0 as NULL, so a topic whose id is 0 is inserted
                    // without an explicit id.
                    _connection.prepare(
                        "INSERT OR IGNORE INTO `topic` (`id`,`name`,`color`,`shape`,`focusTime`,`shortBreakTime`,`longBreakTime`,`sessionLength`,`autostartNextSession`,`dndEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
                    ).use { _stmt ->
                        _insertAdapter.bind(_stmt, topic)
                        _stmt.step()
                    }
                    val _result: Long
                    // The changed-row count decides the result. When the insert was ignored, the
                    // count is 0 and -1 is returned instead of reading last_insert_rowid, which
                    // would still hold an earlier insert's id.
                    if (getTotalChangedRows(_connection) != 0) {
                        _result = _connection.prepare("SELECT last_insert_rowid()").use { _stmt ->
                            _stmt.step()
                            _stmt.getLong(0)
                        }
                    } else {
                        _result = -1L
                    }
                    return _result
                } else {
                    return -1L
                }
            }
        }
    }
}
