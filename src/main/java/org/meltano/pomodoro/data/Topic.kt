/*
 * Defines the topic and stat rows and the seed topic; the TopicDao_Impl adapters bind each Topic
 * field to its `topic` column in declaration order.
 */
package org.meltano.pomodoro.data

import androidx.compose.ui.graphics.Color

/** A topic to focus on, a row of the `topic` table. Times are in milliseconds. */
data class Topic(
    @JvmField val id: Long,
    @JvmField val name: String,
    @get:JvmName("getColor") val color: Color,
    @JvmField val shape: TopicShape,
    @JvmField val focusTime: Long,
    @JvmField val shortBreakTime: Long,
    @JvmField val longBreakTime: Long,
    @JvmField val sessionLength: Int,
    @JvmField val autostartNextSession: Boolean,
    @JvmField val dndEnabled: Boolean,
) {
    companion object {
        /** Seeded on creation; id 1, since an id of 0 asks the insert for a new one. */
        @JvmField
        val defaultTopic = Topic(1, "Focus", Color(0xFFB3261E), TopicShape.Circle, 25 * 60_000L, 5 * 60_000L, 15 * 60_000L, 4, false, false)
    }
}

enum class TopicShape { Circle }

/** One day of one topic, a row of the `stat` table: focus time in the day's four quarters, and break time. */
data class Stat(
    val date: java.time.LocalDate,
    val topicId: Long,
    val focusTimeQ1: Long,
    val focusTimeQ2: Long,
    val focusTimeQ3: Long,
    val focusTimeQ4: Long,
    val breakTime: Long,
)
