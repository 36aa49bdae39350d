/*
 * Maps a list position to the initial letter of the activity's filterList item at that position,
 * or to an empty string when the initial is null.
 */
package app.guide.make

import cn.org.dalrifen.module_guide.make.MakeFilterActivity

/**
 * 根据位置获取清单项首字母
 */
class MakeInitialLookup(private val activity: MakeFilterActivity) : (Int) -> String {
    override fun invoke(position: Int): String {
        return activity.filterList[position].initial ?: ""
    }
}
