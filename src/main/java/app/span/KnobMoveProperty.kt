/*
 * Exposes ShSwitchView.knobMoveRate as a Float Property named knobMove, so property animations can
 * read and set it directly.
 */
package app.span

import android.util.Property
import cn.org.dalrifen.lib_ui.view.ShSwitchView

internal class KnobMoveProperty(type: Class<Float>) : Property<ShSwitchView, Float>(type, "knobMove"
) {

    override fun get(`object`: ShSwitchView): Float {
        return `object`.knobMoveRate
    }

    override fun set(`object`: ShSwitchView, value: Float) {
        `object`.knobMoveRate = value
    }

}
