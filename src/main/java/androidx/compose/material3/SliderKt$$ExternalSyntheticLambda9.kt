/*
 * Draws a layer's content, then on top of it a tinted handle image, mirrored left to right for the
 * left handle.
 */
package androidx.compose.material3

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Draws the content, then, while [visible] answers true, the handle image with the colour filter,
 * mirrored when [isLeft].
 */
class `SliderKt$$ExternalSyntheticLambda9`(
    val visible: Function0<*>,
    val isLeft: Boolean,
    val image: ImageBitmap,
    val colorFilter: ColorFilter,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // visible returns an untyped value, so null or anything other than true skips the image;
        // the content is already drawn by then.
        if (visible() != true) return
        if (isLeft) {
            scope.scale(-1f, 1f) { drawImage(image, colorFilter = colorFilter) }
        } else {
            scope.drawImage(image, colorFilter = colorFilter)
        }
    }
}
