/*
 * Holds the current topic id, read from preferences, and the current topic, which starts as the
 * default topic and later follows the database.
 */
package org.meltano.pomodoro.data

import androidx.compose.material3.BottomSheetCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Keeps the current topic: the saved id, or the default topic's when none is saved. */
class StateRepository(private val topicDao: TopicDao, val preferenceRepository: PreferenceRepository) {
    val _currentTopicId = MutableStateFlow(preferenceRepository.getLongPreference("current_topic_id", Topic.defaultTopic.id))

    private val _currentTopic = MutableStateFlow(Topic.defaultTopic)
    val currentTopic: StateFlow<Topic> = _currentTopic.asStateFlow()

    fun publishTopic(topic: Topic) {
        // StateFlow skips a value equal to the current one, so publishing an unchanged topic again
        // wakes no collectors.
        _currentTopic.value = topic
    }

    /** Follows the current id and its topic's row, as pairs of the id and the topic or null. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun start(scope: CoroutineScope) = scope.launch {
        // flatMapLatest cancels the previous id's query when the id changes. Each pair carries its
        // id, so the collector can tell rows of an old id from the current one, as
        // CurrentTopicTest checks.
        _currentTopicId.flatMapLatest { id -> topicDao.getTopicFlow(id).map { Pair(id, it) } }
            .collect(BottomSheetCollector(this@StateRepository, 5))
    }
}
