/*
 * Supplies the colours for the topic colour row and the body of each item in it. The first colour
 * equals the default topic's colour, and the UI test picks the second. An item compares packed
 * values, so the selected colour must be packed with the same value.toLong conversion. A tap
 * passes that packed value to onPick.
 */
package org.meltano.pomodoro.ui.settingsScreen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** The colours the colour row offers. */
val colorSchemes = listOf(Color(0xFFB3261E), Color(0xFFE8710A), Color(0xFF1E8E3E), Color(0xFF1A73E8), Color(0xFF9334E6), Color(0xFF5F6368))

/** The colour row's item at an index: a swatch of that colour, ringed when it is the topic's; a tap picks it. */
class `ColorSchemePickerListItemKt$ColorPickerRow_bA5VE54$lambda$0$0$$inlined$itemsIndexed$default$3`(
    val items: List<Color>,
    val selectedColor: Long,
    val isHidden: Boolean,
    val onPick: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    // onPick is cast unchecked only at tap time, so a callback of another type fails there and not
    // at construction.
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val color = items[index].value.toLong()
        val selected = color == selectedColor
        Box(
            Modifier.size(48.dp).clip(CircleShape).background(items[index])
                .then(if (selected) Modifier.border(4.dp, MaterialTheme.colorScheme.onSurface, CircleShape) else Modifier)
                .selectable(selected, role = Role.RadioButton) { (onPick as (Long) -> Unit)(color) }
        )
    }

    // The arguments pass through in the order the composable lambda takes them: item scope, index,
    // composer and change flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        (content as ComposableLambda).invoke(p1, p2, p3 as Composer, p4 as Int)
        return Unit
    }
}
