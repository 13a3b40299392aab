/*
 * Declares the topic and stat queries. The Flow methods emit again after writes to their table,
 * and getTopicFlow emits null while no row has the id.
 */
package org.meltano.pomodoro.data

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface TopicDao {
    fun getTopicFlow(id: Long): Flow<Topic?>

    suspend fun getTopic(id: Long): Topic?

    fun getStats(topicId: Long): Flow<List<Stat>>

    /** Returns the new row's id, or -1 when a topic with that id is already there. */
    suspend fun insertTopic(topic: Topic): Long

    suspend fun updateTopic(topic: Topic)

    suspend fun deleteTopic(topic: Topic)

    suspend fun addTime(date: LocalDate, topicId: Long, focusTimeQ1: Long, focusTimeQ2: Long, focusTimeQ3: Long, focusTimeQ4: Long, breakTime: Long)

    suspend fun moveStat(date: LocalDate, oldTopicId: Long, newTopicId: Long)
}
