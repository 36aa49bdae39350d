package app.util

import androidx.annotation.ColorRes
import app.util3.ResourceUtils

/**
 * The colour value of this colour resource.
 */
fun @receiver:ColorRes Int.toColor(): Int = ResourceUtils.getColor(this)
