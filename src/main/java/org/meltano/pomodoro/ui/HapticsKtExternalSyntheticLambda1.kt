/*
 * Provides one Function1 type whose instances each carry a case byte and up to three captured
 * objects; invoke dispatches on that byte and casts the captures and its single argument to the
 * types that case needs. The cases cover haptic ticks for a slider, building a widget run-callback
 * request, extending a session timer deadline, lifecycle and navigation registration that return
 * disposal objects, do-not-disturb toggling, sheet dismissal, license list content, vibration
 * previews and the timer toggle. The general constructor takes all four values, while the other
 * two fix classId to 8 or 2 and place their arguments in fixed slots.
 */
package org.meltano.pomodoro.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.VibrationEffect
import android.widget.Toast
import androidx.activity.compose.`BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback
import androidx.compose.ui.platform.`ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`
import androidx.core.os.bundleOf
import androidx.emoji2.text.MetadataRepo
import androidx.glance.action.MutableActionParameters
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.protobuf.ByteString
import androidx.glance.session.InteractiveFrameClock
import androidx.glance.session.`SessionWorkerKt$runSession$6$1`
import androidx.glance.session.TimeoutOptions
import androidx.glance.session.`TimerScopeKt$withTimer$2$1$blockScope$1`
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda3`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigationevent.compose.ComposeNavigationEventHandler
import androidx.navigationevent.compose.NavigationEventState
import com.patrykandpatrick.vico.compose.cartesian.`CartesianChart$$ExternalSyntheticLambda0`
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.AwaitKt
import org.meltano.pomodoro.data.HapticFeedbackUtils
import org.meltano.pomodoro.ui.settingsScreen.AndroidPlatformVibrator
import org.meltano.pomodoro.ui.settingsScreen.components.LicenseBottomSheetItemContent
import org.meltano.pomodoro.ui.settingsScreen.screens.AlarmSettingsIndexedItemsLambda
import org.meltano.pomodoro.ui.settingsScreen.viewModel.SettingsState
import org.meltano.pomodoro.ui.timerScreen.viewModel.TimerAction
import org.meltano.pomodoro.utils.androidSdkVersionAtLeast

// Shared one-argument lambda; classId selects which body runs.
public class HapticsKtExternalSyntheticLambda1 : Function1<Any?, Any?> {
  /**
   * Selects the branch of invoke; values 0 through 9 have their own branch, and anything else runs
   * the timer-toggle branch.
   */
  public val classId: Byte

  /**
   * first, second and third hold the captured objects; each branch casts them to its own types, so
   * their order and types must match the classId given at construction.
   */
  public val first: Any?

  public val second: Any?

  public val third: Any?

  public constructor(function: Function1<*, *>, state: MutableState<*>, floatState: ParcelableSnapshotMutableFloatState) {
    // Stores the float state in second and the MutableState in third, matching the casts in branch
    // 8.
    this.classId = 8
    this.first = function
    this.third = state
    this.second = floatState
  }

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val ref = first as Ref.ObjectRef<Any?>
        val feedback = second as HapticFeedback
        val state = third as MutableState<*>
        val value = p1 as Float
        // The MutableState holds a mapping function, so its current value is read on every call
        // and applied to the raw slider position.
        val newValue = (state.value as Function1<Any?, Any?>).invoke(value)
        // Tick only when the mapped value changes, not on the first reading
        if (newValue != ref.element) {
          // A null element marks the first reading, which is stored without feedback; after that,
          // a change such as 3 to 4 triggers one haptic call.
          if (ref.element != null) {
            (feedback as PlatformHapticFeedback).performHapticFeedback_CdsT49E(27)
          }
          ref.element = newValue
        }
        return Unit
      }

      1 -> {
        val className = first as String
        val id = second as AppWidgetId
        val parameters = third as MutableActionParameters
        val builder = p1 as LayoutProto.AsyncRequest.Builder
        // copyOnWrite is called before each direct write to the builder's instance, following the
        // protobuf-lite builder pattern.
        val callbackBuilder = LayoutProto.AsyncRequest.RunCallback.newBuilder()
        callbackBuilder.copyOnWrite()
        (callbackBuilder.instance as LayoutProto.AsyncRequest.RunCallback).setClassName(className)
        val appWidgetId = id.appWidgetId
        callbackBuilder.copyOnWrite()
        (callbackBuilder.instance as LayoutProto.AsyncRequest.RunCallback).`setAppWidgetId$2`(appWidgetId)
        // Converts each action parameter key to its name so the map can become a Bundle; a key
        // named count with value 3 becomes the pair count to 3.
        val map = Collections.unmodifiableMap(parameters.map)
        val list = ArrayList<Pair<String, Any?>>(map.size)
        for (entry in map.entries) {
          val key = entry.key
          val value = entry.value
          val name = key.name
          list.add(Pair(name, value))
        }
        val parameterPairs = list.toTypedArray()
        val parametersBundle = bundleOf(*parameterPairs)
        // The parameter bundle is nested under one fixed key, then the outer bundle is written
        // into a Parcel and marshalled into bytes for the proto field; the Parcel is recycled once
        // the bytes are taken.
        val bundle = bundleOf(Pair("ActionCallbackBroadcastReceiver:parameters", parametersBundle))
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        val parametersBytes = ByteString.copyFrom(bytes, 0, bytes.size)
        callbackBuilder.copyOnWrite()
        (callbackBuilder.instance as LayoutProto.AsyncRequest.RunCallback).setActionParameters(parametersBytes)
        val callback = callbackBuilder.build() as LayoutProto.AsyncRequest.RunCallback
        builder.copyOnWrite()
        (builder.instance as LayoutProto.AsyncRequest).setRunCallback(callback)
        return Unit
      }

      2 -> {
        val blockScope = first as `TimerScopeKt$withTimer$2$1$blockScope$1`
        val options = second as TimeoutOptions
        val clock = third as InteractiveFrameClock
        // Extend the deadline when less than the additional time is left
        if (Duration.compareTo_LRDsOJo(blockScope.getTimeLeft_UwyO8pc(), options.additionalTime) < 0) {
          val additionalTime = options.additionalTime
          val deadline = blockScope.deadline
          // Retries until the deadline is replaced: compareAndSet swaps in the extended value, the
          // inner loop retries while the stored reference is unchanged, and the outer loop rereads
          // it if another writer changed it first.
          addTime@ while (true) {
            val current = deadline.get()
            val currentDeadline = current as Long?
            if (currentDeadline != null) {
              if (additionalTime > 0L) {
                // Adds the additional time in whole milliseconds to the current deadline; a
                // deadline of 10000 with 5 seconds added becomes 15000.
                val newDeadline: Long = Duration.getInWholeMilliseconds_impl(additionalTime) + currentDeadline
                do {
                  if (deadline.compareAndSet(current, newDeadline)) {
                    break@addTime
                  }
                } while (deadline.get() === current)
                continue
              }
              // Reached when additionalTime is not greater than zero; this path returns null
              // instead of Unit and launches nothing.
              `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`.m("Cannot call addTime with a negative duration")
              return null
            }
            // Reached when the deadline holds null; like the other error path, it returns null.
            `CartesianChart$$ExternalSyntheticLambda0`.m("Start the timer with startTimer before calling addTime")
            return null
          }
        }
        // Whether or not the deadline was extended, a coroutine is launched in the block scope
        // with the frame clock.
        AwaitKt.`launch$default`(blockScope, null, `SessionWorkerKt$runSession$6$1`(clock, null, 0.toByte()), 3)
        return Unit
      }

      3 -> {
        val owner = first as LifecycleOwner
        val scope = second as LifecycleStartStopEffectScope
        val function = third as Function1<*, *>
        // The same holder is given to both the observer and the returned object, so both refer to
        // one shared ref.
        val ref = Ref.ObjectRef<Any?>()
        val observer = `LifecycleEffectKt$$ExternalSyntheticLambda3`(scope, ref, function)
        owner.lifecycle.addObserver(observer)
        // The returned object is this effect's disposal handle and receives the owner and the
        // observer that was just added, together with the shared ref.
        return `LifecycleEffectKt$LifecycleStartEffectImpl$lambda$0$0$$inlined$onDispose$1`(owner,
          observer, ref, 0.toByte())
      }

      4 -> {
        val state = first as NavigationEventState<Any?>
        val handler = second as ComposeNavigationEventHandler<Any?>
        val repo = third as MetadataRepo
        var result: Any? = null
        // A state can hold only one source handler: the first call claims it and registers the
        // handler with the repo, while a later handler leaves result null after the error branch.
        if (state.sourceHandler == null) {
          state.sourceHandler = handler
          MetadataRepo.`addHandler$default`(repo, handler)
          result = `BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1`(handler, state, 9.toByte())
        } else {
          `ViewCompositionStrategy$DisposeOnDetachedFromWindowOrReleasedFromPool$$ExternalSyntheticLambda0`.m("NavigationEventState '",
            state, "' is already registered with a NavigationEventHandler '", handler, "'.")
        }
        return result
      }

      5 -> {
        val notificationManager = first as NotificationManager?
        val context = second as Context
        val dndMessage = third as String
        val isDndEnabled = p1 as Boolean
        // Enabling DND without policy access shows the message and opens the policy access
        // settings screen; disabling it with access granted calls setInterruptionFilter. A null
        // NotificationManager skips both.
        if (isDndEnabled && notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted) {
          val intent = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
          Toast.makeText(context, dndMessage, 1).show()
          context.startActivity(intent)
        } else if (!isDndEnabled && notificationManager != null && notificationManager.isNotificationPolicyAccessGranted) {
          notificationManager.setInterruptionFilter(1)
        }
        return Unit
      }

      6 -> {
        val state = first as SheetState
        val function = second as Function1<Boolean, Any?>
        val function1 = third as Function0<Any?>
        // Runs the two callbacks only once the sheet is no longer visible, passing false to the
        // first before calling the second.
        if (!state.isVisible) {
          function.invoke(false)
          function1.invoke()
        }
        return Unit
      }

      7 -> {
        val list = first as List<*>
        val typography = second as Typography
        val scheme = third as ColorScheme
        val content = p1 as LazyListIntervalContent
        // Adds one header item, then one item per list entry, with the content type and the item
        // content both built from the same list.
        val header = AppScreenKtExternalSyntheticLambda29(typography, scheme, 8.toByte())
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-1403609811, true, header))
        val size = list.size
        val contentType = AlarmSettingsIndexedItemsLambda(list, 2.toByte())
        val itemContent = LicenseBottomSheetItemContent(list, typography)
        content.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
        return Unit
      }

      8 -> {
        val function = first as Function1<Any?, Any?>
        val state = third as MutableState<Any?>
        val floatState = second as ParcelableSnapshotMutableFloatState
        val value = p1 as Float
        // Both state writes happen before the callback receives the new value.
        state.value = false
        floatState.floatValue = value
        function.invoke(value)
        return Unit
      }

      9 -> {
        val vibrator = first as AndroidPlatformVibrator
        val state = second as SettingsState
        val isVibrating = third as MutableState<Any?>
        val enabled = p1 as Boolean
        // Mirrors the switch into the MutableState first, so it is updated even when the device
        // has no vibrator.
        isVibrating.value = enabled
        if (enabled) {
          val vibrationOnDuration: Long = state.vibrationOnDuration
          val vibrationOffDuration: Long = state.vibrationOffDuration
          val vibrationAmplitude: Int = state.vibrationAmplitude
          if (vibrator.hasVibrator) {
            // The waveform starts with a zero-length silent step, then alternates on and off;
            // repeat index 2 loops from the off step, so with on 500 and off 200 it vibrates 500,
            // pauses 200, vibrates 500, then keeps repeating pause and vibrate until cancelled.
            val effect: VibrationEffect = VibrationEffect.createWaveform(
              longArrayOf(0L, vibrationOnDuration, vibrationOffDuration, vibrationOnDuration),
              intArrayOf(0, vibrationAmplitude, 0, vibrationAmplitude), 2)
            vibrator.vibrator.vibrate(effect)
          }
        } else {
          // Switching off cancels the vibrator without checking hasVibrator.
          vibrator.vibrator.cancel()
        }
        return Unit
      }

      else -> {
        val onAction = first as Function1<TimerAction, Any?>
        val feedback = second as HapticFeedback
        val function = third as Function0<Any?>
        val isRunning = p1 as Boolean
        // ToggleTimer and the haptic feedback run on every call; the extra callback runs only on
        // SDK 33 or later and only when isRunning is true.
        onAction.invoke(TimerAction.ToggleTimer)
        HapticFeedbackUtils.performToggle(feedback, isRunning)
        if (androidSdkVersionAtLeast(33) && isRunning) {
          function.invoke()
        }
        return Unit
      }
    }
  }

  /**
   * General constructor; the caller must order the captures as the chosen branch casts them.
   */
  public constructor(first: Any?, second: Any?, third: Any?, classId: Byte) {
    this.classId = classId
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Fixes classId to 2 and stores the scope, options and clock in the order the deadline branch
   * reads them.
   */
  public constructor(blockScope: `TimerScopeKt$withTimer$2$1$blockScope$1`, options: TimeoutOptions,
    session: AppWidgetSession, clock: InteractiveFrameClock) {
    this.classId = 2
    this.first = blockScope
    this.second = options
    this.third = clock
  }
}
