/*
 * Lays out the shown topic's heading and its colour row. The row's items come from
 * TopicDaoLambda6, which is given the topic's packed colour and the pick callback.
 */
package org.meltano.pomodoro.ui.settingsScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.meltano.pomodoro.data.Topic
import org.meltano.pomodoro.data.TopicDaoLambda6

/** The shown topic's name and its colour row; [onPick] gets the picked colour, packed. */
@Composable
fun SettingsScreen(topic: Topic, onPick: (Long) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(topic.name, style = MaterialTheme.typography.headlineSmall)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The colour is packed with value.toLong, the same conversion the swatches use, so
            // plain equality picks out the selected swatch.
            TopicDaoLambda6(topic.color.value.toLong(), false, onPick).invoke(this)
        }
    }
}
