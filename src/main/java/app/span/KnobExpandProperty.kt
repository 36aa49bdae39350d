/*
 * Exposes ShSwitchView.knobExpandRate as a Float Property named knobExpand, so property animations
 * can read and set it directly.
 */
package app.span

import android.util.Property
import cn.org.dalrifen.lib_ui.view.ShSwitchView

internal class KnobExpandProperty(type: Class<Float>) : Property<ShSwitchView, Float>(type, "knobExpand"
) {

    override fun get(`object`: ShSwitchView): Float {
        return `object`.knobExpandRate
    }

    override fun set(`object`: ShSwitchView, value: Float) {
        `object`.knobExpandRate = value
    }

}
