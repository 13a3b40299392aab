/*
 * Holds one of three behaviours, chosen by the constructor that built it: moving one day's stat
 * row from an old topic to a new one, drawing a handle image tinted with colour f3, or filling a
 * lazy list with a header item followed by one item per entry of colorSchemes. Each constructor
 * sets classId, and f1, f2 and f3 hold differently typed values depending on it. For that reason,
 * invoke casts f2 back to the type its constructor stored. The argument passed to invoke must
 * match the branch: a connection, a CacheDrawScope or a LazyListIntervalContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.meltano.pomodoro.data

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda9`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDate
import org.meltano.pomodoro.ui.settingsScreen.components.`ColorSchemePickerListItemKt$ColorPickerRow_bA5VE54$lambda$0$0$$inlined$itemsIndexed$default$3`
import org.meltano.pomodoro.ui.settingsScreen.components.colorSchemes
import org.meltano.pomodoro.ui.settingsScreen.screens.`AlarmSettingsKt$AlarmSettings$lambda$9$1$0$0$1$$inlined$itemsIndexed$default$2`
import org.meltano.pomodoro.widget.HistoryAppWidgetLambda1

class TopicDaoLambda6 : Function1<Any?, Any?> {
    /**
     * Fixed by the constructor: 0, 1 or 2.
     */
    val classId: Byte

    val f1: Boolean

    /**
     * Holds a LocalDate for classId 0, a () -> Unit for classId 1 and a (Long) -> Unit for classId
     * 2.
     */
    val f2: Any?

    val f3: Long

    /** The topic that branch 0 moves the day to. */
    private var newTopicId: Long = 0L

    /**
     * f1 is set to false only because every val must be assigned in each constructor; branch 0
     * never reads it.
     */
    constructor(newTopicId: Long, date: LocalDate, oldTopicId: Long) {
        classId = 0.toByte()
        f1 = false
        this.newTopicId = newTopicId
        f2 = date
        f3 = oldTopicId
    }

    /**
     * In this constructor and the next, newTopicId keeps its default of 0, and branches 1 and 2 do
     * not read it.
     */
    constructor(
        color: Long,
        onValueChangeFinished: (() -> Unit)?,
        value: Boolean,
    ) {
        classId = 1.toByte()
        f3 = color
        f2 = onValueChangeFinished
        f1 = value
    }

    constructor(
        color: Long,
        isHidden: Boolean,
        onHideToggle: ((Long) -> Unit)?,
    ) {
        classId = 2.toByte()
        f3 = color
        f1 = isHidden
        f2 = onHideToggle
    }

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val date = f2 as LocalDate
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                // Only the row for that date and the old topic id is retargeted. Rows for other
                // dates or topics are untouched, and no match means no change.
                val _sql: String = "UPDATE stat SET topicId = ? WHERE date = ? AND topicId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, newTopicId)
                    _argIndex = 2
                    // The date is bound as its ISO text, matching the form in which stat dates are
                    // read back with LocalDate.parse.
                    val _tmpDate: String? = date.toString()
                    if (_tmpDate == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmpDate)
                    }
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, f3)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            1.toByte() -> {
                val function = f2 as Function0<*>
                val scope: CacheDrawScope = p1 as CacheDrawScope
                // The radius is half the cache width, the same as in TopicDaoLambda0 branch 1, and
                // colour f3 tints the image through SrcIn.
                val radius: Float = scope.size.width / 2f
                val image: ImageBitmap = scope.createHandleImage(radius)
                val colorFilter: BlendModeColorFilter =
                    BlendModeColorFilter(Color(f3.toULong()), BlendMode.SrcIn)
                // The drawing lambda receives the callback from f2 and the flag f1 along with the
                // image and filter.
                return scope.onDrawWithContent(
                    `SliderKt$$ExternalSyntheticLambda9`(
                        function,
                        f1,
                        image,
                        colorFilter,
                    )
                )
            }

            else -> {
                // The else branch covers classId 2 and any other value; f2 must hold a
                // one-argument function.
                val function = f2 as Function1<*, *>
                val intervalContent = p1 as LazyListIntervalContent
                // The header item is built from the colour in f3, the flag in f1 and the callback
                // in f2.
                val headerContent = HistoryAppWidgetLambda1(f3, f1, function)
                intervalContent.item(content = ComposableLambdaImpl(1392460285, true, headerContent))
                val items = colorSchemes
                // One item is added per colorSchemes entry, so an empty list leaves only the
                // header.
                val size = items.size
                val contentType =
                    `AlarmSettingsKt$AlarmSettings$lambda$9$1$0$0$1$$inlined$itemsIndexed$default$2`(items, 1.toByte())
                val itemContent =
                    `ColorSchemePickerListItemKt$ColorPickerRow_bA5VE54$lambda$0$0$$inlined$itemsIndexed$default$3`(
                        items,
                        f3,
                        f1,
                        function
                    )
                // With null keys, items are identified by their position in the list.
                intervalContent.items(size, null, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
                return Unit
            }
        }
    }
}
