/*
 * Runs each DAO call on the Room database through the TopicDaoLambda classes. Flows go through
 * createFlow, which runs the query again whenever a listed table is invalidated, and one-shot
 * calls go through performSuspending. Reads run read-only outside a transaction, and every write
 * runs writable inside one. The adapters share one column binding, so their column order must stay
 * aligned with CREATE_TOPIC.
 */
package org.meltano.pomodoro.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** What Room's processor would write for [TopicDao]; each query runs one of the TopicDaoLambda classes. */
class TopicDao_Impl(private val __db: RoomDatabase) : TopicDao {
    val __insertAdapterOfTopic = TopicInsertAdapter()

    val __updateAdapterOfTopic = object : EntityDeleteOrUpdateAdapter<Topic>() {
        override fun createQuery() =
            "UPDATE OR ABORT `topic` SET `id` = ?,`name` = ?,`color` = ?,`shape` = ?,`focusTime` = ?,`shortBreakTime` = ?,`longBreakTime` = ?,`sessionLength` = ?,`autostartNextSession` = ?,`dndEnabled` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Topic) {
            // Reuses the insert binding for the ten SET values and adds the id for WHERE as the
            // eleventh; both places get the same id, so an update never changes a row's key.
            __insertAdapterOfTopic.bind(statement, entity)
            statement.bindLong(11, entity.id)
        }
    }

    val __deleteAdapterOfTopic = object : EntityDeleteOrUpdateAdapter<Topic>() {
        override fun createQuery() = "DELETE FROM `topic` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Topic) = statement.bindLong(1, entity.id)
    }

    class TopicInsertAdapter : EntityInsertAdapter<Topic>() {
        /**
         * nullif turns an id of 0 into NULL, so AUTOINCREMENT picks a new one; OR IGNORE makes a
         * clash with an existing id a skipped row rather than an error.
         */
        override fun createQuery() =
            "INSERT OR IGNORE INTO `topic` (`id`,`name`,`color`,`shape`,`focusTime`,`shortBreakTime`,`longBreakTime`,`sessionLength`,`autostartNextSession`,`dndEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: Topic) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            // Color.value is a ULong, and toLong keeps its bits, so a packed colour may be stored
            // as a negative number; readers must convert it back the same way.
            statement.bindLong(3, entity.color.value.toLong())
            statement.bindText(4, entity.shape.name)
            statement.bindLong(5, entity.focusTime)
            statement.bindLong(6, entity.shortBreakTime)
            statement.bindLong(7, entity.longBreakTime)
            statement.bindLong(8, entity.sessionLength.toLong())
            statement.bindLong(9, if (entity.autostartNextSession) 1L else 0L)
            statement.bindLong(10, if (entity.dndEnabled) 1L else 0L)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTopicFlow(id: Long): Flow<Topic?> =
        createFlow(__db, false, arrayOf("topic"), TopicDaoLambda0(id, this, 0)) as Flow<Topic?>

    /**
     * Read-only and outside a transaction; a query that finds no row gives null.
     */
    override suspend fun getTopic(id: Long): Topic? =
        performSuspending(__db, true, false, TopicDaoLambda0(id, this, 5)) as Topic?

    @Suppress("UNCHECKED_CAST")
    override fun getStats(topicId: Long): Flow<List<Stat>> =
        createFlow(__db, false, arrayOf("stat"), TopicDaoLambda0(topicId, this, 6)) as Flow<List<Stat>>

    override suspend fun insertTopic(topic: Topic): Long =
        performSuspending(__db, false, true, TopicDaoLambda4(this, topic, 2)) as Long

    override suspend fun updateTopic(topic: Topic) {
        performSuspending(__db, false, true, TopicDaoLambda4(this, topic, 0))
    }

    override suspend fun deleteTopic(topic: Topic) {
        performSuspending(__db, false, true, TopicDaoLambda4(this, topic, 1))
    }

    override suspend fun addTime(date: LocalDate, topicId: Long, focusTimeQ1: Long, focusTimeQ2: Long, focusTimeQ3: Long, focusTimeQ4: Long, breakTime: Long) {
        // Runs writable and inside a transaction, so the stat change commits as one unit.
        performSuspending(__db, false, true, TopicDaoLambda5(focusTimeQ1, focusTimeQ2, focusTimeQ3, focusTimeQ4, breakTime, date, topicId))
    }

    override suspend fun moveStat(date: LocalDate, oldTopicId: Long, newTopicId: Long) {
        performSuspending(__db, false, true, TopicDaoLambda6(newTopicId, date, oldTopicId))
    }

    companion object {
        /**
         * valueOf throws IllegalArgumentException for a name with no TopicShape constant, so a
         * stored shape must be one of the enum's names.
         */
        fun __TopicShape_stringToEnum(_value: String): TopicShape = TopicShape.valueOf(_value)
    }
}
