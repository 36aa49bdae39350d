/*
 * Exposes ShSwitchView.innerContentRate as a Float Property named innerBound, so property
 * animations can read and set it directly.
 */
package app.span

import android.util.Property
import cn.org.dalrifen.lib_ui.view.ShSwitchView

internal class InnerBoundProperty(type: Class<Float>) : Property<ShSwitchView, Float>(type, "innerBound"
) {

    override fun get(`object`: ShSwitchView): Float {
        return `object`.innerContentRate
    }

    override fun set(`object`: ShSwitchView, value: Float) {
        `object`.innerContentRate = value
    }

}
