/*
 * Holds one Function2 type that serves several unrelated Compose callbacks: each instance stores a
 * case byte, one captured object and one captured Int, and invoke casts the captured object and
 * its two arguments to the types that case expects. Cases 0, 1 and 4 forward the Int, with its
 * lowest bit set, through Updater.updateChangedFlags into a composable call. Cases 2 and 3 render
 * one item of a lazy list or grid, and the default case renders a break label for the timer. The
 * secondary constructor takes the case byte from the caller, while the TimerState constructor
 * always picks the default case.
 */
package org.meltano.pomodoro.ui

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridInterval
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.glance.ImageKt
import androidx.navigation3.runtime.NavEntry
import kotlin.ExceptionsKt
import org.meltano.pomodoro.data.HapticFeedbackUtils
import org.meltano.pomodoro.ui.timerScreen.viewModel.TimerState
import tomato.shared.generated.resources.Res
import tomato.shared.generated.resources.long_break
import tomato.shared.generated.resources.short_break

// Shared composable lambda; classId selects which body runs.
public class HapticsKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any?> {
  /**
   * Chooses the branch in invoke; any value other than 0 to 4 falls to the break-label branch,
   * which is why the TimerState constructor stores 5.
   */
  public val classId: Byte

  /**
   * Holds changed flags in cases 0, 1 and 4, an absolute item index in cases 2 and 3, and a
   * focus-session index in the default case.
   */
  public val capturedInt: Int

  /**
   * Its runtime type must match the case, since invoke casts it without checks and a mismatch
   * throws ClassCastException.
   */
  public val captured: Any?

  public constructor(capturedInt: Int, state: TimerState) {
    this.classId = 5
    this.capturedInt = capturedInt
    this.captured = state
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        val state = captured as SliderState
        val composer = p1 as Composer
        HapticFeedbackUtils.SliderTickHaptics(state, composer, Updater.updateChangedFlags(capturedInt or 1))
        return Unit
      }

      1 -> {
        val function = captured as Function0<Unit>
        val composer = p1 as Composer
        ImageKt.BackHandler(function, composer, Updater.updateChangedFlags(capturedInt or 1))
        return Unit
      }

      2 -> {
        val impl = captured as LazyListItemProviderImpl
        val changed = p2 as Int
        // The run hint passed to shouldExecute is false only when the low two bits of the changed
        // argument equal 2; when shouldExecute refuses, the group is skipped instead.
        val shouldRun = (changed and 3) != 2
        val composer = p1 as GapComposer
        if (composer.shouldExecute(changed and 1, shouldRun)) {
          // Maps the absolute index to its interval, then subtracts the interval's startIndex to
          // get the position inside it; for example, index 7 in an interval starting at 5 is local
          // item 2.
          val interval = impl.intervalContent.intervals.get(capturedInt)
          val localIndex = capturedInt - interval.startIndex
          (interval.value as LazyListInterval).item
            .invoke(impl.itemScope, localIndex, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      3 -> {
        val impl = captured as LazyGridItemProviderImpl
        val changed = p2 as Int
        val shouldRun = (changed and 3) != 2
        val composer = p1 as GapComposer
        if (composer.shouldExecute(changed and 1, shouldRun)) {
          val interval = impl.intervalContent.intervals.get(capturedInt)
          val localIndex = capturedInt - interval.startIndex
          // Unlike the list branch, the grid item receives the LazyGridItemScopeImpl object itself
          // as its scope rather than a scope taken from the provider.
          val item: ComposableLambdaImpl = (interval.value as LazyGridInterval).item
          item.invoke(LazyGridItemScopeImpl, localIndex, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }

      4 -> {
        val entry = captured as NavEntry<*>
        val composer = p1 as Composer
        entry.Content(Updater.updateChangedFlags(capturedInt or 1), composer)
        return Unit
      }

      else -> {
        val state = captured as TimerState
        val changed = p2 as Int
        val shouldRun = (changed and 3) != 2
        val composer = p1 as GapComposer
        if (composer.shouldExecute(changed and 1, shouldRun)) {
          // With totalFocusCount 4, session indices 0, 1 and 2 get short_break and index 3 gets
          // long_break.
          val text: String
          // The break after the last focus session of a cycle is the long one
          if (capturedInt != state.totalFocusCount - 1) {
            // Each lookup sits in its own replace group with a distinct key, so the two string
            // lookups are kept apart in the composition.
            composer.startReplaceGroup(899129133)
            text = ExceptionsKt.stringResource(Res.string.short_break, composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(899131308)
            text = ExceptionsKt.stringResource(Res.string.long_break, composer)
            composer.end(false)
          }
          TextKt.Text_Nvy7gAk(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, composer,
            0, 24576, 245758)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }

  /**
   * General constructor used by every case other than the TimerState one; the caller must pass a
   * captured object whose type matches classId.
   */
  public constructor(captured: Any?, capturedInt: Int, classId: Byte) {
    this.classId = classId
    this.captured = captured
    this.capturedInt = capturedInt
  }
}
