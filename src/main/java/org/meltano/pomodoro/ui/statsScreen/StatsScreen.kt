/*
 * Shows three totals for the given stats, each from StatTimes with a window of 1, 7 or 30 days
 * that ends today; the fixed headings come from the ComposableSingletons object. The whole list is
 * summed again on each composition, with no filter by topic, since the caller passes one topic's
 * stats.
 */
package org.meltano.pomodoro.ui.statsScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.meltano.pomodoro.data.Stat

/** The topic's focus and break time over today, the last 7 days and the last 30 days. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(stats: List<Stat>, modifier: Modifier = Modifier) {
    val singletons = `ComposableSingletons$StatsScreenKt`
    Column(modifier) {
        TopAppBar(title = singletons.`lambda$-1893757561`, navigationIcon = singletons.`lambda$166164936`)
        LazyColumn {
            item(content = singletons.`lambda$-1380369266`)
            item(content = singletons.`lambda$475679543`)
            item { StatTimes(stats, 1) }
            item(content = singletons.`lambda$1482749301`)
            item(content = singletons.`lambda$-161199468`)
            item { StatTimes(stats, 7) }
            item(content = singletons.`lambda$1852940048`)
            item(content = singletons.`lambda$208991279`)
            item { StatTimes(stats, 30) }
        }
    }
}

/** The focus and break time of the last [days] days, today included. */
@Composable
private fun StatTimes(stats: List<Stat>, days: Long) {
    val today = LocalDate.now()
    // Both ends are calendar dates: with days 7 the window runs from six days back to today, and
    // rows dated after today are left out.
    val inWindow = stats.filter { it.date > today.minusDays(days) && it.date <= today }
    val focus = inWindow.sumOf { it.focusTimeQ1 + it.focusTimeQ2 + it.focusTimeQ3 + it.focusTimeQ4 }
    val breakTime = inWindow.sumOf { it.breakTime }
    // Totals are divided after summing, in whole minutes: breaks of 30,000 and 300,000 ms give 5
    // min, where dividing each first would give 0 and 5.
    Text(
        "Focus ${focus / 60_000} min, break ${breakTime / 60_000} min",
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
