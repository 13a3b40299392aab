/*
 * Checks how StateRepository settles the current topic from the saved id and the database, and how
 * SettingsViewModel follows it, on a Room database with the default topic seeded. Tests that start
 * the repository collect inside runBlocking and cancel the job at the end, since the flow never
 * completes on its own.
 */
package org.meltano.pomodoro.data

import androidx.compose.material3.BottomSheetCollector
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.meltano.pomodoro.ui.settingsScreen.viewModel.SettingsViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** StateRepository and SettingsViewModel on a real database. */
@RunWith(RobolectricTestRunner::class)
class CurrentTopicTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "pomodoro.db").addCallback(SeedDefaultTopicCallback.INSTANCE).build()
    private val dao = db.topicDao()
    private val preferences = PreferenceRepository(context)
    /**
     * Id 0 makes the insert assign a fresh id, which the tests then read back.
     */
    private val reading = Topic.defaultTopic.copy(id = 0, name = "Reading")

    @After
    fun close() = db.close()

    /**
     * Returns -1 when the key is absent, so the tests can tell no save from a saved default id.
     */
    private fun savedId() = preferences.getLongPreference("current_topic_id", -1)

    @Test
    fun savedTopicIsPublished() = runBlocking {
        val id = dao.insertTopic(reading)
        preferences.saveLongPreference("current_topic_id", id)
        val repository = StateRepository(dao, preferences)
        val job = repository.start(this)
        assertEquals(reading.copy(id = id), withTimeout(5000) { repository.currentTopic.first { it.id == id } })
        job.cancel()
    }

    @Test
    fun missingTopicIsResetToTheDefault() = runBlocking {
        // No topic has id 42, so the repository is expected to fall back to the default topic and
        // save its id.
        preferences.saveLongPreference("current_topic_id", 42)
        val repository = StateRepository(dao, preferences)
        repository.publishTopic(reading)
        val job = repository.start(this)
        assertEquals(Topic.defaultTopic, withTimeout(5000) { repository.currentTopic.first { it != reading } })
        assertEquals(Topic.defaultTopic.id, repository._currentTopicId.value)
        assertEquals(Topic.defaultTopic.id, savedId())
        job.cancel()
    }

    @Test
    fun stalePairsAndAMissingDefaultTopic() = runBlocking {
        val repository = StateRepository(dao, preferences)
        val collector = BottomSheetCollector(repository, 5)
        // Nothing is saved, so the current id is the default id 1; a pair for 42 is stale and must
        // change nothing.
        collector.emit(Pair(42L, reading))
        assertEquals(Topic.defaultTopic, repository.currentTopic.value)

        repository.publishTopic(reading)
        // A missing default row still publishes the default topic, but no id is saved.
        collector.emit(Pair(Topic.defaultTopic.id, null))
        assertEquals(Topic.defaultTopic, repository.currentTopic.value)
        assertEquals(-1L, savedId())
    }

    @Test
    fun settingsShowTheCurrentTopicUnlessOneIsBeingEdited() {
        val repository = StateRepository(dao, preferences)
        val settings = SettingsViewModel(repository)
        repository.publishTopic(reading)
        // Runs the view model's main-thread collector, so the published topic can arrive.
        ShadowLooper.idleMainLooper()
        assertEquals(reading, settings.shownTopic.value)

        settings.editingTopicChosen = true
        repository.publishTopic(Topic.defaultTopic)
        ShadowLooper.idleMainLooper()
        assertEquals(reading, settings.shownTopic.value)
    }
}
