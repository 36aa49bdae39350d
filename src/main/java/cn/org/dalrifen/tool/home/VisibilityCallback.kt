/*
 * Shows or hides MainActivity's actionView from a Boolean, using gone when false.
 */
package cn.org.dalrifen.tool.home

import app.util.views.ViewUtils.setVisibleOrGone

internal class VisibilityCallback(private val activity: MainActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(visibility: Boolean) {
        setVisibleOrGone(activity.binding.actionView, visibility)
    }
}
