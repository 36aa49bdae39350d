/*
 * Each call builds a separate default Paint, so callers never share one.
 */
package app.paint.provider

import android.graphics.Paint

object StrokePaintProvider : () -> Paint {
    override fun invoke(): Paint = Paint()
}
