/*
 * Supplies a fresh default Paint per call, with no text settings applied.
 */
package app.paint.provider

import android.graphics.Paint

object TextPaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint()
}
