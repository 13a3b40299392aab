/*
 * Drives MainActivity under Robolectric and checks what it shows by reading text, roles and click
 * actions straight from its Compose semantics tree. Each test starts the activity and then polls
 * with waitFor, since database reads and flows finish only after looper tasks run. Two tests also
 * open the same database file directly, to seed stats before start or to read the saved topic
 * after a tap.
 */
package org.meltano.pomodoro

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.meltano.pomodoro.data.AppDatabase
import org.meltano.pomodoro.data.SeedDefaultTopicCallback
import org.meltano.pomodoro.data.Topic
import org.meltano.pomodoro.ui.settingsScreen.components.colorSchemes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The start: MainActivity under Robolectric, read through its semantics tree. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()

    @After
    fun destroy() {
        // Compose keeps one main-thread coroutine for all activities: let it run before the looper is reset.
        controller.pause().stop().destroy()
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
    }

    /**
     * Finds the first RootForTest depth-first under the decor view and lists its semantics nodes
     * parent before children; the !! fails if nothing is composed yet.
     */
    private fun nodes(): List<SemanticsNode> {
        fun root(view: View): RootForTest? =
            view as? RootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitFor(condition: () -> Boolean) {
        // Runs at most 200 rounds of pending tasks with a 10 ms sleep after each, about two
        // seconds, before failing with the texts on screen.
        repeat(200) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("not shown: ${texts()}")
    }

    private fun start() {
        controller.setup()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Matches a node whose whole text list is exactly Settings, which is the navigation label.
     */
    private fun openSettings() = click(nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Settings") })

    /**
     * Uses the same file name as MainActivity, so both see the same rows.
     */
    private fun database() = androidx.room.Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "pomodoro.db")
        .addCallback(SeedDefaultTopicCallback.INSTANCE).build()

    @Test
    fun startShowsStatsAndSettingsOfTheDefaultTopic() {
        start()
        waitFor { texts().containsAll(listOf("Stats", "Today", "Last week", "Last month", "Focus 0 min, break 0 min")) }
        println("Stats screen: ${texts()}")
        openSettings()
        waitFor { texts().containsAll(listOf(Topic.defaultTopic.name, "Colour")) }
        println("Settings screen: ${texts()}")
    }

    @Test
    fun statsShowTheSumsOfTheirDays() {
        val today = LocalDate.now()
        database().openHelper.writableDatabase.run {
            for ((date, minutes) in listOf(today to 1L, today.minusDays(6) to 10L, today.minusDays(29) to 100L, today.minusDays(30) to 1000L)) {
                // Columns run date, topicId, Q1 to Q4, break, so each row holds 2×minutes of focus
                // and minutes/2 of break.
                execSQL("INSERT INTO stat VALUES (?, ?, ?, 0, 0, ?, ?)", arrayOf(date.toString(), Topic.defaultTopic.id, minutes * 60_000, minutes * 60_000, minutes * 30_000))
            }
        }
        start()
        // Today alone gives 2 min of focus and a 30,000 ms break, shown as 0. Seven days add the
        // 10-minute day for 22 and 5. Thirty days add the 100-minute day for 222 and 55, while the
        // row 30 days back stays out.
        waitFor { texts().containsAll(listOf("Focus 2 min, break 0 min", "Focus 22 min, break 5 min", "Focus 222 min, break 55 min")) }
    }

    @Test
    fun pickingAColourRecoloursTheTopic() {
        start()
        openSettings()
        waitFor { nodes().count { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton } > 2 }
        // The second radio button is colorSchemes[1], which the test expects to find in the stored
        // topic.
        click(nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[1])
        val dao = database().topicDao()
        waitFor { runBlocking { dao.getTopic(Topic.defaultTopic.id) }!!.color == colorSchemes[1] }
    }
}
