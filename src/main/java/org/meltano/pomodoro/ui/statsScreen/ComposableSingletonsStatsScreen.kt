/*
 * Holds the stats screen's fixed composable content as fields of one object, so each lambda is
 * built once and reused. It has a large title, an empty slot, and lazy-list items that pair blank
 * spacers with headings for today, last week and last month. Only the first two fields go through
 * composableLambdaInstance; the rest are plain lambdas with a LazyItemScope receiver.
 */
package org.meltano.pomodoro.ui.statsScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.meltano.pomodoro.ui.theme.AppFonts

/**
 * Composable lambdas used by the stats screen, each created once and shared.
 */
object `ComposableSingletons$StatsScreenKt` {

    /**
     * Keeps the inherited text style but overrides size, font and line height, with line height
     * equal to font size; the lambda is keyed by -1893757561 and passes false as its tracking
     * flag.
     */
    internal val `lambda$-1893757561`: @Composable () -> Unit =
        composableLambdaInstance(-1893757561, false) @Composable {
            Text(
                text = "Stats",
                style = LocalTextStyle.current.copy(
                    fontSize = 32.sp,
                    fontFamily = AppFonts.robotoFlexTopBar,
                    lineHeight = 32.sp
                )
            )
        } as @Composable () -> Unit

    /**
     * The body is empty, so this renders nothing wherever a composable slot must still be filled.
     */
    internal val `lambda$166164936`: @Composable () -> Unit =
        composableLambdaInstance(166164936, false) @Composable {
        } as @Composable () -> Unit

    /**
     * The Spacer's Modifier sets no size, so this item adds no fixed gap of its own.
     */
    internal val `lambda$-1380369266`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier)
        }

    /**
     * Fills the row's width and insets the text 16dp on both sides; the style comes from the
     * current MaterialTheme.
     */
    internal val `lambda$475679543`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Text(
                text = "Today",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = MaterialTheme.typography.headlineSmall
            )
        }

    /**
     * Same sizeless Spacer as the one before "Today".
     */
    internal val `lambda$1482749301`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier)
        }

    /**
     * Uses the same width, padding and style as the "Today" heading.
     */
    internal val `lambda$-161199468`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Text(
                text = "Last week",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = MaterialTheme.typography.headlineSmall
            )
        }

    /**
     * Same sizeless Spacer as the earlier ones.
     */
    internal val `lambda$1852940048`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier)
        }

    /**
     * Uses the same layout as the other two headings.
     */
    internal val `lambda$208991279`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Text(
                text = "Last month",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                style = MaterialTheme.typography.headlineSmall
            )
        }
}
