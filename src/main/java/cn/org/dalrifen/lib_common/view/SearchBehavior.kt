/*
 * Moves a search bar that is a child of a CoordinatorLayout to follow an AppBarLayout sibling.
 * CoordinatorLayout calls layoutDependsOn to link the two views, then calls onDependentViewChanged
 * whenever the app bar moves. The child shifts by the same offset until the bar has scrolled away
 * by the toolbar height. After that it is pinned at minus that height and gets a search background
 * instead of a transparent one.
 */
package cn.org.dalrifen.lib_common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_common.R
import com.google.android.material.appbar.AppBarLayout
import app.util3.ResourceUtils
import kotlin.math.abs

class SearchBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var toolbarHeight = 0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // The 77dp height is converted to pixels on the first callback and cached for later ones.
        if (toolbarHeight == 0f) {
            toolbarHeight = ViewUtils.dpToPx(77).toFloat()
        }

        // If toolbarHeight is 231px, an app bar at y -100 leaves 131 > 0, so the child follows at
        // -100; at y -231 or beyond it is pinned at -231.
        if (toolbarHeight - abs(dependency.y) > 0) {
            //状态栏显示时，搜索框位移
            child.translationY = dependency.y
            child.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
        } else {
            //状态栏不显示，搜索框贴近顶部
            child.translationY = -toolbarHeight
            ViewUtils.setBackgroundRes(child, R.drawable.common_evidence_main_search_bg)
        }
        // Returning true tells CoordinatorLayout that the child's position or appearance changed.
        return true
    }
}
