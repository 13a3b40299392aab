/*
 * Dispatches on classId to one of several unrelated actions that each read the single captured
 * Long f1: looking up a topic by id, listing a topic's stat rows, drawing a handle image or a wavy
 * line in colour f1, setting a cursor handle position, resuming a frame awaiter, recolouring a
 * topic, or returning f1 as a Long or Double. The branch is fixed at construction, and invoke must
 * then receive the argument type that branch casts to. The database branches prepare a statement
 * on the passed connection, bind f1 as its only parameter and close the statement in a finally
 * block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.meltano.pomodoro.data

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.material3.`ThumbNode$$ExternalSyntheticLambda0`
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.patrykandpatrick.vico.compose.common.data.MutableExtraStore
import java.time.LocalDate
import kotlin.math.PI
import kotlin.math.cos

/** Several merged function bodies sharing one captured [Long]; [classId] selects which one runs. */
class TopicDaoLambda0(val f1: Long, val classId: Byte) :
    Function1<Any?, Any?> {

    /**
     * The impl argument is not stored; only f1 and classId are kept, so this builds the same
     * object as the primary constructor.
     */
    constructor(f1: Long, impl: TopicDao_Impl, classId: Byte) : this(f1, classId)

    /**
     * Each branch casts p1 to the type it needs, so passing the wrong receiver for a classId
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // classId values 0 through 10 each have their own branch; any other value falls to the
        // else branch, which expects a MutableExtraStore.
        when (classId) {
            0.toByte() -> {
                // Branch 0 looks up one topic by id f1 and returns null when no row matches.
                val _conn = p1 as SQLiteConnection
                // Because of SELECT *, columns are located by name below rather than by position,
                // so the column order in the table does not matter.
                val _sql: String = "SELECT * FROM topic WHERE id = ?"
                val _stmt: SQLiteStatement = _conn.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, f1)
                    // getColumnIndexOrThrow throws if a named column is absent from the result, so
                    // a renamed or dropped column fails here before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
                    val _columnIndexOfFocusTime: Int = getColumnIndexOrThrow(_stmt, "focusTime")
                    val _columnIndexOfShortBreakTime: Int =
                        getColumnIndexOrThrow(_stmt, "shortBreakTime")
                    val _columnIndexOfLongBreakTime: Int =
                        getColumnIndexOrThrow(_stmt, "longBreakTime")
                    val _columnIndexOfSessionLength: Int =
                        getColumnIndexOrThrow(_stmt, "sessionLength")
                    val _columnIndexOfAutostartNextSession: Int =
                        getColumnIndexOrThrow(_stmt, "autostartNextSession")
                    val _columnIndexOfDndEnabled: Int = getColumnIndexOrThrow(_stmt, "dndEnabled")
                    val _result: Topic?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpColor: Color
                        // The colour column holds the packed 64-bit Color value; toULong keeps the
                        // same bits, so a negative stored Long is read as a large unsigned value
                        // rather than rejected.
                        _tmpColor = Color(_stmt.getLong(_columnIndexOfColor).toULong())
                        val _tmpShape: TopicShape
                        // The shape is stored as text and turned back into a TopicShape by
                        // TopicDao_Impl.__TopicShape_stringToEnum.
                        _tmpShape = TopicDao_Impl.__TopicShape_stringToEnum(_stmt.getText(_columnIndexOfShape))
                        val _tmpFocusTime: Long
                        _tmpFocusTime = _stmt.getLong(_columnIndexOfFocusTime)
                        val _tmpShortBreakTime: Long
                        _tmpShortBreakTime = _stmt.getLong(_columnIndexOfShortBreakTime)
                        val _tmpLongBreakTime: Long
                        _tmpLongBreakTime = _stmt.getLong(_columnIndexOfLongBreakTime)
                        val _tmpSessionLength: Int
                        // toInt keeps only the low 32 bits, so a stored value outside the Int
                        // range wraps instead of failing.
                        _tmpSessionLength = _stmt.getLong(_columnIndexOfSessionLength).toInt()
                        val _tmpAutostartNextSession: Boolean
                        // Booleans are stored as integers and read as true when the low 32 bits
                        // are nonzero: 1 gives true, 0 gives false, and 4294967296 narrows to 0
                        // and gives false.
                        _tmpAutostartNextSession =
                            (_stmt.getLong(_columnIndexOfAutostartNextSession)
                                .toInt() != 0)
                        val _tmpDndEnabled: Boolean
                        _tmpDndEnabled = (_stmt.getLong(_columnIndexOfDndEnabled).toInt() != 0)
                        _result =
                            Topic(
                                _tmpId,
                                _tmpName,
                                _tmpColor,
                                _tmpShape,
                                _tmpFocusTime,
                                _tmpShortBreakTime,
                                _tmpLongBreakTime,
                                _tmpSessionLength,
                                _tmpAutostartNextSession,
                                _tmpDndEnabled,
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The finally block closes the statement on every exit, both after the result
                    // is returned and when a column lookup or read throws.
                    _stmt.close()
                }
            }

            1.toByte() -> {
                // Branch 1 draws the handle image tinted with color f1, sized from the cache width.
                val scope = p1 as CacheDrawScope
                // Half the width is used as the radius; for example, a cache area 48 px wide gives
                // a radius of 24.
                val radius = scope.size.width / 2f
                val image: ImageBitmap = scope.createHandleImage(radius)
                // SrcIn keeps the image's alpha but replaces its colours with f1.
                val colorFilter = BlendModeColorFilter(Color(f1.toULong()), BlendMode.SrcIn)
                // The value returned is the draw result from onDrawWithContent; the lambda passed
                // to it receives the radius, image and filter computed here.
                return scope.onDrawWithContent(
                    `ThumbNode$$ExternalSyntheticLambda0`(
                        radius,
                        image,
                        colorFilter
                    )
                )
            }

            2.toByte() -> {
                // f1 is taken as the packed value of an Offset, so both the x and y coordinates
                // come from this one Long.
                val receiver = p1 as SemanticsPropertyReceiver
                // Records a visible cursor handle anchored at its middle under
                // SelectionHandleInfoKey, replacing any earlier value for that key on this
                // receiver.
                receiver.set(
                    SelectionHandleInfoKey,
                    SelectionHandleInfo(Handle.Cursor, Offset(f1), SelectionHandleAnchor.Middle, true)
                )
                // Unit is returned because invoke must yield a value from every branch.
                return Unit
            }

            3.toByte() -> {
                // Branch 3 resumes a waiting frame awaiter with onFrame applied to the frame time
                // f1.
                val awaiter = p1 as BroadcastFrameClock.FrameAwaiter<Any?>
                // resume skips an awaiter that has no onFrame or no continuation, and resumes with
                // a failure when onFrame throws.
                awaiter.resume(f1)
                return Unit
            }

            4.toByte() -> {
                // Branch 4 ignores p1 entirely and returns f1 boxed as a Long.
                return f1
            }

            5.toByte() -> {
                // Branch 5 runs the same id lookup and column mapping as branch 0. It returns a
                // Topic for the first matching row, or null.
                val _conn = p1 as SQLiteConnection
                val _sql: String = "SELECT * FROM topic WHERE id = ?"
                val _stmt: SQLiteStatement = _conn.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, f1)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                    val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
                    val _columnIndexOfFocusTime: Int = getColumnIndexOrThrow(_stmt, "focusTime")
                    val _columnIndexOfShortBreakTime: Int =
                        getColumnIndexOrThrow(_stmt, "shortBreakTime")
                    val _columnIndexOfLongBreakTime: Int =
                        getColumnIndexOrThrow(_stmt, "longBreakTime")
                    val _columnIndexOfSessionLength: Int =
                        getColumnIndexOrThrow(_stmt, "sessionLength")
                    val _columnIndexOfAutostartNextSession: Int =
                        getColumnIndexOrThrow(_stmt, "autostartNextSession")
                    val _columnIndexOfDndEnabled: Int = getColumnIndexOrThrow(_stmt, "dndEnabled")
                    val _result: Topic?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpColor: Color
                        _tmpColor = Color(_stmt.getLong(_columnIndexOfColor).toULong())
                        val _tmpShape: TopicShape
                        _tmpShape = TopicDao_Impl.__TopicShape_stringToEnum(_stmt.getText(_columnIndexOfShape))
                        val _tmpFocusTime: Long
                        _tmpFocusTime = _stmt.getLong(_columnIndexOfFocusTime)
                        val _tmpShortBreakTime: Long
                        _tmpShortBreakTime = _stmt.getLong(_columnIndexOfShortBreakTime)
                        val _tmpLongBreakTime: Long
                        _tmpLongBreakTime = _stmt.getLong(_columnIndexOfLongBreakTime)
                        val _tmpSessionLength: Int
                        _tmpSessionLength = _stmt.getLong(_columnIndexOfSessionLength).toInt()
                        val _tmpAutostartNextSession: Boolean
                        _tmpAutostartNextSession =
                            (_stmt.getLong(_columnIndexOfAutostartNextSession)
                                .toInt() != 0)
                        val _tmpDndEnabled: Boolean
                        _tmpDndEnabled = (_stmt.getLong(_columnIndexOfDndEnabled).toInt() != 0)
                        _result =
                            Topic(
                                _tmpId,
                                _tmpName,
                                _tmpColor,
                                _tmpShape,
                                _tmpFocusTime,
                                _tmpShortBreakTime,
                                _tmpLongBreakTime,
                                _tmpSessionLength,
                                _tmpAutostartNextSession,
                                _tmpDndEnabled,
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            6.toByte() -> {
                // Branch 6 lists every stat row of topic f1. It returns an empty list when none
                // match.
                val _conn = p1 as SQLiteConnection
                // Each matching stat row is read in full, with f1 bound as the topicId.
                val _sql: String = "SELECT * FROM stat WHERE topicId = ?"
                val _stmt: SQLiteStatement = _conn.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, f1)
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
                    val _columnIndexOfFocusTimeQ1: Int = getColumnIndexOrThrow(_stmt, "focusTimeQ1")
                    val _columnIndexOfFocusTimeQ2: Int = getColumnIndexOrThrow(_stmt, "focusTimeQ2")
                    val _columnIndexOfFocusTimeQ3: Int = getColumnIndexOrThrow(_stmt, "focusTimeQ3")
                    val _columnIndexOfFocusTimeQ4: Int = getColumnIndexOrThrow(_stmt, "focusTimeQ4")
                    val _columnIndexOfBreakTime: Int = getColumnIndexOrThrow(_stmt, "breakTime")
                    val _result: MutableList<Stat> = mutableListOf<Stat>()
                    while (_stmt.step()) {
                        val _item: Stat
                        val _tmpDate: LocalDate
                        val _tmpDateText: String?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmpDateText = null
                        } else {
                            _tmpDateText = _stmt.getText(_columnIndexOfDate)
                        }
                        val _tmpParsedDate: LocalDate?
                        if (_tmpDateText != null) {
                            // The text must be in ISO-8601 form such as yyyy-MM-dd. Other text
                            // makes LocalDate.parse throw DateTimeParseException, which ends the
                            // whole listing.
                            _tmpParsedDate = LocalDate.parse(_tmpDateText)
                        } else {
                            _tmpParsedDate = null
                        }
                        if (_tmpParsedDate == null) {
                            // error throws IllegalStateException, so a single row with a NULL date
                            // aborts the listing, and no partial list is returned.
                            error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                        } else {
                            _tmpDate = _tmpParsedDate
                        }
                        val _tmpTopicId: Long
                        _tmpTopicId = _stmt.getLong(_columnIndexOfTopicId)
                        val _tmpFocusTimeQ1: Long
                        _tmpFocusTimeQ1 = _stmt.getLong(_columnIndexOfFocusTimeQ1)
                        val _tmpFocusTimeQ2: Long
                        _tmpFocusTimeQ2 = _stmt.getLong(_columnIndexOfFocusTimeQ2)
                        val _tmpFocusTimeQ3: Long
                        _tmpFocusTimeQ3 = _stmt.getLong(_columnIndexOfFocusTimeQ3)
                        val _tmpFocusTimeQ4: Long
                        _tmpFocusTimeQ4 = _stmt.getLong(_columnIndexOfFocusTimeQ4)
                        val _tmpBreakTime: Long
                        _tmpBreakTime = _stmt.getLong(_columnIndexOfBreakTime)
                        _item =
                            Stat(
                                _tmpDate,
                                _tmpTopicId,
                                _tmpFocusTimeQ1,
                                _tmpFocusTimeQ2,
                                _tmpFocusTimeQ3,
                                _tmpFocusTimeQ4,
                                _tmpBreakTime,
                            )
                        // Rows are added in the order SQLite returns them. The query has no ORDER
                        // BY, so no date order is guaranteed.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            7.toByte() -> {
                // Branch 7 draws a horizontal cosine wave across the full width, centred
                // vertically, in colour f1.
                val scope = p1 as DrawScope
                // Lengths are converted with the scope's density; at density 2 the period is 40
                // px, the amplitude 4 px and the stroke 8 px.
                val period: Float = scope.run { 20.dp.toPx() }
                val amplitude: Float = scope.run { 2.dp.toPx() }
                val strokeWidth: Float = scope.run { 4.dp.toPx() }
                val centerY: Float = scope.size.height / 2f
                val path: Path = Path()
                var x: Float = 0f
                // The path starts at centerY + amplitude because cos(0) is 1, so the start point
                // matches the wave's value at x = 0.
                path.moveTo(x, centerY + amplitude)
                while (x < scope.size.width) {
                    // x grows in 2 px steps before each point is added, so the last point can lie
                    // up to 2 px past the width: with a width of 101 the loop stops after x
                    // reaches 102. A zero width adds no segments.
                    x += 2f
                    // With a period of 40, x = 10 gives cos(pi/2) = 0, so y = centerY. x = 20
                    // gives cos(pi) = -1, so y = centerY - amplitude, which is above the centre
                    // because y grows downward.
                    val y: Float = cos(x * 2 * PI / period).toFloat() * amplitude + centerY
                    path.lineTo(x, y)
                }
                // Round caps extend each end of the stroke by half the stroke width.
                scope.drawPath(
                    path = path,
                    color = Color(f1.toULong()),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
                return Unit
            }

            8.toByte() -> {
                val it: Topic = p1 as Topic
                // copy keeps every other property of the topic and only swaps in colour f1; the
                // topic that was passed in is left unchanged.
                return it.copy(color = Color(f1.toULong()))
            }

            9.toByte() -> {
                // Branches 9 and 10 ignore the store and return f1 as a Double, which loses
                // precision above 2^53.
                p1 as MutableExtraStore
                return f1.toDouble()
            }

            10.toByte() -> {
                p1 as MutableExtraStore
                return f1.toDouble()
            }

            else -> {
                // Any other classId returns f1 unchanged as a Long.
                p1 as MutableExtraStore
                return f1
            }
        }
    }
}
