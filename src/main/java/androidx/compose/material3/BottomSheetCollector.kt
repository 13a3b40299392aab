/*
 * Routes each value emitted into a flow to an action chosen by classId and applied to receiver.
 * The actions snap an Animatable to back-gesture progress, start stylus handwriting, set a motion
 * duration scale, forward into a producer channel, capture one value and abort the flow, reconcile
 * a topic lookup in StateRepository, or show a topic in SettingsViewModel. Both fields are fixed
 * at construction, so an instance keeps one behavior for its whole collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.os.Build

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.ui.platform.MotionDurationScaleImpl

import kotlin.Pair
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

import org.meltano.pomodoro.data.StateRepository
import org.meltano.pomodoro.data.Topic
import org.meltano.pomodoro.ui.settingsScreen.viewModel.SettingsViewModel

class BottomSheetCollector(
    val receiver: Any,
    val classId: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // classId decides what receiver is cast to, so a mismatched pair fails with
        // ClassCastException.
        when (classId.toInt()) {
            0 ->
                with(receiver as Animatable<Float, *>) {
                    val backEvent = value as BackEventCompat
                    // The raw gesture progress goes through PredictiveBack.transform before
                    // snapping, so the animation follows the transformed value rather than the raw
                    // fraction.
                    val progress = PredictiveBack.transform(backEvent.progress)
                    snapTo(progress)
                }
            1 ->
                with(receiver as ComposeInputMethodManager) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        startStylusHandwriting()
                    }
                }
            2 ->
                with(receiver as MotionDurationScaleImpl) {
                    scaleFactor = (value as Number).toFloat()
                }
            3 -> {
                with(receiver as ProducerScope<Any?>) {
                    // A null value is swapped for the NULL marker, so the channel never receives
                    // null itself.
                    send(value ?: NULL)
                }
            }
            4 -> {
                with(receiver as Ref.ObjectRef<Any?>) {
                    this.element = value
                    // The value is stored before throwing so the caller can read element after the
                    // abort, and the exception carries this collector.
                    throw AbortFlowException(this@BottomSheetCollector)
                }
            }
            5 -> {
                return emit(value as Pair<*, *>)
            }
            else -> {
                with(receiver as SettingsViewModel) {
                    val topic = value as Topic

                    if (!editingTopicChosen) {
                        showTopic(topic)
                    }
                }
            }
        }
    }

    /**
     * Here first is a topic id and second is the found Topic or null.
     */
    suspend fun emit(value: Pair<*, *>) {
        with(receiver as StateRepository) {
            val topicId = (value.first as Number).toLong()
            val newTopic = value.second as Topic?

            if (topicId != (_currentTopicId.value as Number).toLong()) {
                // Topic has since changed, don't do anything here
                return
            }

            if (newTopic != null) {
                // Found topic
                publishTopic(newTopic)
                return
            }

            // Example: id 7 is current and its lookup returns null, so the id falls back to the
            // default and is saved before the default topic is published.
            if (topicId != Topic.defaultTopic.id) {
                // Topic does not exist, reset topicId
                _currentTopicId.value = Topic.defaultTopic.id
                preferenceRepository.saveLongPreference("current_topic_id", Topic.defaultTopic.id)
            }
            publishTopic(Topic.defaultTopic)
        }
    }
}
