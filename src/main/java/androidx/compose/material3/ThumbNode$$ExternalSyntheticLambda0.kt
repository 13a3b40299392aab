/*
 * Draws a layer's content first and the tinted handle image after it, so the image always lands on
 * top, with its top-left corner at the layer's origin.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** Draws the content, then the handle image of the given radius with the colour filter. */
class `ThumbNode$$ExternalSyntheticLambda0`(
    val radius: Float,
    val image: ImageBitmap,
    val colorFilter: ColorFilter,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawImage(image, colorFilter = colorFilter)
    }
}
