/*
 * Answers null for any index, including ones outside items, since neither the index nor the list
 * is read.
 */
package org.meltano.pomodoro.ui.settingsScreen.screens

/** The content type of an itemsIndexed item: the default, none for every item. */
class `AlarmSettingsKt$AlarmSettings$lambda$9$1$0$0$1$$inlined$itemsIndexed$default$2`(
    val items: List<*>,
    val classId: Byte,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = null
}
