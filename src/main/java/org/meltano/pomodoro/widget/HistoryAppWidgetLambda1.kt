/*
 * Renders the heading text of a lazy list item, the same text on every call, padded 12 dp in the
 * medium title style.
 */
package org.meltano.pomodoro.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The colour row's header item. */
class HistoryAppWidgetLambda1(val color: Long, val isHidden: Boolean, val onPick: Function1<*, *>) :
    Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Text("Colour", Modifier.padding(12.dp), style = MaterialTheme.typography.titleMedium)
    }

    /**
     * The arguments go straight through as item scope, composer and change flags; a second
     * argument that is not a Composer, or a third that is not an Int, fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
