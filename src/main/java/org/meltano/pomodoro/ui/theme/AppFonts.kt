/*
 * Builds one font family from the bundled roboto_flex font resource.
 */
package org.meltano.pomodoro.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import org.meltano.pomodoro.R

object AppFonts {
    val robotoFlexTopBar = FontFamily(Font(R.font.roboto_flex))
}
