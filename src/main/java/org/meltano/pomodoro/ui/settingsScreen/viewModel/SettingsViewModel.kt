/*
 * Copies the repository's current topic at construction, then keeps following it in
 * viewModelScope, so the collection ends when the view model is cleared.
 */
package org.meltano.pomodoro.ui.settingsScreen.viewModel

import androidx.compose.material3.BottomSheetCollector
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.meltano.pomodoro.data.StateRepository
import org.meltano.pomodoro.data.Topic

/** Shows the current topic, unless a topic is being edited. */
class SettingsViewModel(stateRepository: StateRepository) : ViewModel() {
    /**
     * CurrentTopicTest expects changes to stop reaching shownTopic while this is true.
     */
    var editingTopicChosen = false

    private val _shownTopic = MutableStateFlow(stateRepository.currentTopic.value)
    val shownTopic: StateFlow<Topic> = _shownTopic.asStateFlow()

    fun showTopic(topic: Topic) {
        _shownTopic.value = topic
    }

    init {
        // Sits after _shownTopic, so the field exists before the collector can write to it.
        viewModelScope.launch { stateRepository.currentTopic.collect(BottomSheetCollector(this@SettingsViewModel, 6)) }
    }
}
