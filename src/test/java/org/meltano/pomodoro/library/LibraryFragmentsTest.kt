/*
 * Exercises library classes that the app ships with: WorkManager's InputMerger, FileKit's
 * PlatformFile wrappers, Vico's ScrollLayout and a Material 3 back-gesture collector. It also
 * covers the library branches of TopicDaoLambda0, where the second constructor argument selects
 * the branch. The file-level suppression lets the tests reach internal members such as
 * PredictiveBack, AbortFlowException and the NULL marker. Each test builds its own inputs and
 * checks them by equality or identity, so no state is shared between tests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.meltano.pomodoro.library

import android.net.Uri
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material3.BottomSheetCollector
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.work.Data
import androidx.work.InputMerger
import com.patrykandpatrick.vico.compose.cartesian.ScrollLayout
import com.patrykandpatrick.vico.compose.common.data.MutableExtraStore
import io.github.vinceglb.filekit.`AndroidFile$FileWrapper`
import io.github.vinceglb.filekit.`AndroidFile$UriWrapper`
import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.meltano.pomodoro.data.TopicDaoLambda0
import org.robolectric.RobolectricTestRunner

/** The library copies that the app bundles, and the library-role branches of its merged lambdas. */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsTest {
    @Test
    fun inputMergerMergesPerKeyIntoArrays() {
        // An empty subclass is enough because merge is inherited with its body.
        val merger = object : InputMerger() {}
        val merged = merger.merge(arrayListOf(
            Data.Builder().putInt("a", 1).putIntArray("b", intArrayOf(1, 2)).putString("c", "x").build(),
            Data.Builder().putInt("a", 2).putIntArray("b", intArrayOf(3)).build(),
            Data.Builder().putInt("b", 4).build(),
        ))
        // Values are folded per key in input order: the scalars for "a" become [1, 2], the arrays
        // and the scalar for "b" join into [1, 2, 3, 4], and "c", present once, still becomes a
        // one-element array.
        assertArrayEquals(intArrayOf(1, 2), merged.getIntArray("a"))
        assertArrayEquals(intArrayOf(1, 2, 3, 4), merged.getIntArray("b"))
        assertArrayEquals(arrayOf("x"), merged.getStringArray("c"))
        assertThrows(IllegalArgumentException::class.java) {
            // The same key holding a String in one input and an Int in another cannot share one
            // array type, so merge throws.
            merger.merge(arrayListOf(Data.Builder().putString("a", "x").build(), Data.Builder().putInt("a", 1).build()))
        }
    }

    @Test
    fun platformFilesCompareByTheirWrapperAndReadAsTheirPath() {
        val file = PlatformFile(`AndroidFile$FileWrapper`(File("/notes/a.txt")))
        val uri = PlatformFile(`AndroidFile$UriWrapper`(Uri.parse("content://notes/1")))
        // Wrapper equality and hash follow the wrapped File or Uri, and PlatformFile delegates
        // both to its wrapper.
        assertEquals(`AndroidFile$FileWrapper`(File("/notes/a.txt")).hashCode(), `AndroidFile$FileWrapper`(File("/notes/a.txt")).hashCode())
        assertEquals(`AndroidFile$UriWrapper`(Uri.parse("content://notes/1")), uri.androidFile)
        assertEquals(PlatformFile(`AndroidFile$FileWrapper`(File("/notes/a.txt"))), file)
        assertEquals(uri.hashCode(), PlatformFile(`AndroidFile$UriWrapper`(Uri.parse("content://notes/1"))).hashCode())
        assertNotEquals(PlatformFile(`AndroidFile$FileWrapper`(File("/notes/b.txt"))), file)
        // toString yields the bare path or URI text.
        assertEquals("/notes/a.txt", file.toString())
        assertEquals("content://notes/1", uri.toString())
    }

    @Test
    fun scrollLayoutComparesEveryField() {
        assertEquals(ScrollLayout(1.0, 2.0, 3f, 4f, 1), ScrollLayout(1.0, 2.0, 3f, 4f, 1))
        assertEquals(ScrollLayout(1.0, 2.0, 3f, 4f, 1).hashCode(), ScrollLayout(1.0, 2.0, 3f, 4f, 1).hashCode())
        // Equality uses the total-order comparison of doubles, so NaN equals itself while 0.0 and
        // -0.0 differ.
        assertEquals(ScrollLayout(Double.NaN, 2.0, 3f, 4f, 1), ScrollLayout(Double.NaN, 2.0, 3f, 4f, 1))
        assertNotEquals(ScrollLayout(0.0, 2.0, 3f, 4f, 1), ScrollLayout(-0.0, 2.0, 3f, 4f, 1))
        // The trailing Int field takes part in equality as well.
        assertNotEquals(ScrollLayout(1.0, 2.0, 3f, 4f, 1), ScrollLayout(1.0, 2.0, 3f, 4f, -1))
    }

    @Test
    fun bottomSheetCollectorBranches() = runBlocking {
        val progress = Animatable(0f)
        // Branch 0 wrapping an Animatable sets its value to PredictiveBack.transform of the
        // event's 0.5 progress.
        BottomSheetCollector(progress, 0).emit(BackEventCompat(0f, 0f, 0.5f, BackEventCompat.EDGE_LEFT))
        assertEquals(PredictiveBack.transform(0.5f), progress.value)

        // Branch 3 wrapping a producer scope sends the NULL marker into the channel in place of a
        // bare null.
        val sent = produce<Any?> { BottomSheetCollector(this, 3).emit(null) }
        assertSame(NULL, sent.receive())

        val first = Ref.ObjectRef<Any?>()
        var emitted = 0
        // Branch 4 stores the first value in the Ref and then aborts the flow with an exception
        // that names this collector as owner.
        val collector = BottomSheetCollector(first, 4)
        val abort = assertThrows(AbortFlowException::class.java) {
            runBlocking { flow { repeat(3) { emitted++; emit(it + 1) } }.collect(collector) }
        }
        assertSame(collector, abort.owner)
        assertEquals(1, first.element)
        // The abort happens during the first emit, so the loop never produces a second value.
        assertEquals(1, emitted)
    }

    @Test
    fun topicDaoLambda0LibraryBranches() {
        // Branch 4 returns the captured 7 as a Long even for a null argument.
        assertEquals(7L, TopicDaoLambda0(7, 4).invoke(null))
        // Branches 9 and 10 return the captured value as a Double when given an extra store, while
        // branch 11 returns it as a Long.
        assertEquals(7.0, TopicDaoLambda0(7, 9).invoke(MutableExtraStore()))
        assertEquals(7.0, TopicDaoLambda0(7, 10).invoke(MutableExtraStore()))
        assertEquals(7L, TopicDaoLambda0(7, 11).invoke(MutableExtraStore()))

        val semantics = SemanticsConfiguration()
        // Branch 2, built with a packed Offset, writes selection-handle info into the semantics
        // configuration with that offset as its position.
        TopicDaoLambda0(Offset(3f, 4f).packedValue, 2).invoke(semantics)
        assertEquals(Offset(3f, 4f), semantics[SelectionHandleInfoKey].position)
    }
}
