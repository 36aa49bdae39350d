/*
 * Keeps a SideBarView pinned a fixed distance below an AppBarLayout inside a CoordinatorLayout,
 * and moves it again whenever the app bar moves or resizes.
 */
package cn.org.dalrifen.module_drug.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_ui.view.SideBarView
import com.google.android.material.appbar.AppBarLayout

class InteractionMainSidebarBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<SideBarView>(context, attrs) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: SideBarView, dependency: View) = dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: SideBarView, dependency: View): Boolean {
        // This sets an absolute y, not an offset: an app bar bottom of 300 px plus 35 dp (105 px
        // at 3x density) gives y = 405.
        child.y = (dependency.bottom + ViewUtils.dpToPx(35)).toFloat()
        return true
    }
}
