/*
 * Adds the captured focus and break amounts onto the stat row for one date and topic, running a
 * single UPDATE on the connection passed to invoke. Parameters are bound in placeholder order 1 to
 * 7, with the date as its ISO text so that it compares equal to the stored text. When no row has
 * that date and topic, nothing changes and no row is created.
 */
package org.meltano.pomodoro.data

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate

class TopicDaoLambda5(
    val focusTimeQ1: Long,
    val focusTimeQ2: Long,
    val focusTimeQ3: Long,
    val focusTimeQ4: Long,
    val breakTime: Long,
    val date: LocalDate,
    val topicId: Long,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Unit {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        // Each column is incremented by its argument rather than overwritten, so running this
        // twice with 5 adds 10.
        val _sql: String =
            "\n        UPDATE stat SET\n            focusTimeQ1 = focusTimeQ1 + ?,\n            focusTimeQ2 = focusTimeQ2 + ?,\n            focusTimeQ3 = focusTimeQ3 + ?,\n            focusTimeQ4 = focusTimeQ4 + ?,\n            breakTime = breakTime + ?\n        WHERE date = ? AND topicId = ?\n        "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, focusTimeQ1)
            _argIndex = 2
            _stmt.bindLong(_argIndex, focusTimeQ2)
            _argIndex = 3
            _stmt.bindLong(_argIndex, focusTimeQ3)
            _argIndex = 4
            _stmt.bindLong(_argIndex, focusTimeQ4)
            _argIndex = 5
            _stmt.bindLong(_argIndex, breakTime)
            _argIndex = 6
            val _tmpDate: String? = date.toString()
            if (_tmpDate == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpDate)
            }
            _argIndex = 7
            _stmt.bindLong(_argIndex, topicId)
            _stmt.step()
        } finally {
            // Closing in finally releases the statement even when binding or step throws.
            _stmt.close()
        }
    }
}
