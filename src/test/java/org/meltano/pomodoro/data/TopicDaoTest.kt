/*
 * Tests the topic DAO on a Room database file named "pomodoro.db", built with the default-topic
 * seed callback and the 2-to-3 migration. The database is created lazily, so the version-2 test
 * can write a raw old-schema file first; Room then migrates that file on the first DAO query. Each
 * test goes through the shared `dao` and is checked by equality on Topic and Stat values. The
 * `@After` close releases the file between tests.
 */
package org.meltano.pomodoro.data

import androidx.compose.ui.graphics.Color
import androidx.room.Room
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** TopicDao_Impl on a database file built as MainActivity builds it. */
@RunWith(RobolectricTestRunner::class)
class TopicDaoTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so nothing is built before a test body runs; Room opens the file itself on the first
     * query.
     */
    private val db by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, "pomodoro.db")
            .addCallback(SeedDefaultTopicCallback.INSTANCE)
            .addMigrations(MigrationsKt.MIGRATION_2_3)
            .build()
    }
    private val dao by lazy { db.topicDao() }

    @After
    fun close() = db.close()

    @Test
    fun newDatabaseHoldsTheDefaultTopic() = runBlocking {
        // A freshly created file gets its topic row only from the seed callback.
        assertEquals(Topic.defaultTopic, dao.getTopic(Topic.defaultTopic.id))
    }

    @Test
    fun version2KeepsItsDaysUnderTheDefaultTopic() = runBlocking {
        // Writes an old-schema stat table keyed by date alone, with no topic column, and sets user
        // version 2 so that Room runs MIGRATION_2_3 when it opens the file.
        context.openOrCreateDatabase("pomodoro.db", 0, null).use {
            it.execSQL("CREATE TABLE stat (date TEXT NOT NULL PRIMARY KEY, focusTimeQ1 INTEGER NOT NULL, focusTimeQ2 INTEGER NOT NULL, focusTimeQ3 INTEGER NOT NULL, focusTimeQ4 INTEGER NOT NULL, breakTime INTEGER NOT NULL)")
            it.execSQL("INSERT INTO stat VALUES ('2026-12-01', 1, 2, 3, 4, 5), ('2026-12-02', 6, 0, 0, 0, 0)")
            it.version = 2
        }
        val id = Topic.defaultTopic.id
        // After migration both days carry the default topic's id and keep their five counts in
        // column order, returned in date order.
        assertEquals(listOf(Stat(LocalDate.of(2026, 12, 1), id, 1, 2, 3, 4, 5), Stat(LocalDate.of(2026, 12, 2), id, 6, 0, 0, 0, 0)), dao.getStats(id).first())
        assertEquals(Topic.defaultTopic, dao.getTopic(id))
    }

    @Test
    fun topicsAreInsertedUpdatedRecolouredAndDeleted() = runBlocking {
        val id = dao.insertTopic(Topic.defaultTopic.copy(id = 0, name = "Reading"))
        // Passing id 0 lets Room assign the next rowid, which is one past the seeded default
        // topic.
        assertEquals(Topic.defaultTopic.id + 1, id)
        // An insert whose id already exists returns -1 and leaves the stored row unchanged, as the
        // name check below also shows.
        assertEquals(-1L, dao.insertTopic(Topic.defaultTopic.copy(name = "Clash")))
        val reading = dao.getTopicFlow(id).first()!!
        assertEquals(Topic.defaultTopic.copy(id = id, name = "Reading"), reading)

        val writing = reading.copy(name = "Writing", focusTime = 1, sessionLength = 6, autostartNextSession = true)
        dao.updateTopic(writing)
        assertEquals(writing, dao.getTopic(id))

        val blue = Color(0xFF1A73E8)
        // The opaque alpha puts the packed colour's top bit in the sign bit, so this checks that a
        // negative stored value survives.
        assertTrue(blue.value.toLong() < 0)
        // Branch 8 of TopicDaoLambda0, built with the packed colour, maps a Topic to a copy
        // carrying that colour.
        dao.updateTopic(TopicDaoLambda0(blue.value.toLong(), 8).invoke(writing) as Topic)
        assertEquals(writing.copy(color = blue), dao.getTopic(id))
        assertEquals(Topic.defaultTopic.name, dao.getTopic(Topic.defaultTopic.id)!!.name)

        // Deleting by entity removes the row, so the lookup by id returns null.
        dao.deleteTopic(writing)
        assertNull(dao.getTopic(id))
    }

    @Test
    fun timeGoesToItsOwnTopicsDayAndDaysMove() = runBlocking {
        val day = LocalDate.of(2026, 12, 1)
        val other = day.plusDays(1)
        db.openHelper.writableDatabase.run {
            // Topics 1 to 3 each get an all-zero row for `day`, and topic 2 also gets a row for
            // `other` holding 7 in the first focus column.
            for (topic in 1..3) execSQL("INSERT INTO stat VALUES (?, ?, 0, 0, 0, 0, 0)", arrayOf(day.toString(), topic))
            execSQL("INSERT INTO stat VALUES (?, 2, 7, 0, 0, 0, 0)", arrayOf(other.toString()))
        }
        // addTime adds to the existing (day, topic) row: topic 3 goes from zeros to 1,2,3,4,5 and
        // topic 2's first column goes from 0 to 10, while topic 1 is untouched.
        dao.addTime(day, 3, 1, 2, 3, 4, 5)
        dao.addTime(day, 2, 10, 0, 0, 0, 0)
        assertEquals(listOf(Stat(day, 1, 0, 0, 0, 0, 0)), dao.getStats(1).first())
        assertEquals(listOf(Stat(day, 3, 1, 2, 3, 4, 5)), dao.getStats(3).first())
        assertEquals(listOf(Stat(day, 2, 10, 0, 0, 0, 0), Stat(other, 2, 7, 0, 0, 0, 0)), dao.getStats(2).first())

        // Re-keys topic 2's row for `other` to topic 3 and keeps its counts; topic 3 had no row
        // for that day, so nothing collides.
        dao.moveStat(other, 2, 3)
        assertEquals(listOf(Stat(day, 2, 10, 0, 0, 0, 0)), dao.getStats(2).first())
        assertEquals(listOf(Stat(day, 3, 1, 2, 3, 4, 5), Stat(other, 3, 7, 0, 0, 0, 0)), dao.getStats(3).first())
    }
}
