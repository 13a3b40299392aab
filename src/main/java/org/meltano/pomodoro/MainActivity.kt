/*
 * Builds the database and the shared current-topic state when the activity is created, then
 * composes a two-tab screen over them. StateRepository follows the saved topic, and
 * SettingsViewModel takes its topic from there. The composition reads both as state and queries
 * the stats again whenever the current topic's id changes. A colour pick returns only through the
 * database: updateTopic invalidates the topic table, and the topic flows then query again.
 */
package org.meltano.pomodoro

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import kotlinx.coroutines.launch
import org.meltano.pomodoro.data.AppDatabase
import org.meltano.pomodoro.data.MigrationsKt
import org.meltano.pomodoro.data.PreferenceRepository
import org.meltano.pomodoro.data.SeedDefaultTopicCallback
import org.meltano.pomodoro.data.StateRepository
import org.meltano.pomodoro.data.Topic
import org.meltano.pomodoro.data.TopicDaoLambda0
import org.meltano.pomodoro.ui.settingsScreen.SettingsScreen
import org.meltano.pomodoro.ui.settingsScreen.viewModel.SettingsViewModel
import org.meltano.pomodoro.ui.statsScreen.StatsScreen

/** Opens the database, keeps the current topic, and shows the Stats and Settings screens. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val topicDao = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "pomodoro.db")
            .addCallback(SeedDefaultTopicCallback.INSTANCE)
            .addMigrations(MigrationsKt.MIGRATION_2_3)
            .build()
            .topicDao()
        val stateRepository = StateRepository(topicDao, PreferenceRepository(applicationContext))
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; until the
        // first row arrives, currentTopic holds the default topic.
        stateRepository.start(lifecycleScope)
        // The factory runs only when the store has no SettingsViewModel yet; a recreated activity
        // gets the existing instance back.
        val settingsViewModel = ViewModelProvider(this, viewModelFactory { initializer { SettingsViewModel(stateRepository) } })[SettingsViewModel::class.java]

        setContent {
            MaterialTheme {
                // Index 0 is Stats and 1 is Settings, matching the label order below;
                // rememberSaveable keeps the chosen tab across recreation.
                var screen by rememberSaveable { mutableIntStateOf(0) }
                val topic by stateRepository.currentTopic.collectAsState()
                val shownTopic by settingsViewModel.shownTopic.collectAsState()
                // Keyed on the id, so a new topic starts a new stats query; emptyList is shown
                // until the first result arrives, which the stats screen sums to 0 min.
                val stats by remember(topic.id) { topicDao.getStats(topic.id) }.collectAsState(emptyList())
                Scaffold(
                    bottomBar = {
                        NavigationBar {
                            listOf("Stats", "Settings").forEachIndexed { index, label ->
                                NavigationBarItem(screen == index, { screen = index }, icon = {}, label = { Text(label) })
                            }
                        }
                    }
                ) { padding ->
                    if (screen == 0) {
                        StatsScreen(stats, Modifier.padding(padding))
                    } else {
                        // The packed colour becomes an updated copy of shownTopic, which is
                        // written with updateTopic in lifecycleScope, outside composition.
                        SettingsScreen(shownTopic, { color ->
                            lifecycleScope.launch { topicDao.updateTopic(TopicDaoLambda0(color, 8).invoke(shownTopic) as Topic) }
                        }, Modifier.padding(padding))
                    }
                }
            }
        }
    }
}
