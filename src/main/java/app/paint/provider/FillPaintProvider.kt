/*
 * Returns a new Paint with default settings on every call.
 */
package app.paint.provider

import android.graphics.Paint

object FillPaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint()
}
