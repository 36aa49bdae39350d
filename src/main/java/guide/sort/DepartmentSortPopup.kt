/*
 * Shows departments in a two-column grid inside a drop-down PopupWindow and reports taps through
 * onSelected. The layout is inflated and bound once at construction. The init block then
 * configures the window and list and wires item clicks, and toggle opens or closes the window
 * below an anchor view.
 */
package guide.sort

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.DepartmentBean
import guide.databinding.RecyclerBindingBase

class DepartmentSortPopup constructor(activity: BaseActivity) {
    private val binding:RecyclerBindingBase? = DataBindingUtil.bind(
        LayoutInflater.from(activity).inflate(R.layout.guide_window_sort,null)
    )
    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; if binding is null the window gets
     * no content view.
     */
    val popupWindow: PopupWindow = PopupWindow(binding?.root,-1,-2)
    val adapter:DepartmentAdapter by lazy { DepartmentAdapter() }

    var onSelected: ((item:DepartmentBean,fromInit:Boolean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        popupWindow.apply {
            // The window is neither focusable nor closed by outside touches, so in this class only
            // toggle or an item tap dismisses it.
            isOutsideTouchable = false
            isFocusable = false
            setBackgroundDrawable(null)
            setOnDismissListener(DepartmentDismissListener(this@DepartmentSortPopup))
            binding?.recyclerView?.apply {
                this.layoutManager = GridLayoutManager(activity,2)
                this.adapter = this@DepartmentSortPopup.adapter
            }
        }

        // onSelected runs with fromInit=false before the highlight moves, so it still sees the
        // previous selectedIndex.
        adapter.itemClickListener = { _, bean ->
            onSelected?.invoke(bean,false)
            if (popupWindow.isShowing) popupWindow.dismiss()
            /**设置高亮*/
            adapter.selectByUuid(bean.uuid)
        }
    }

    /**
     * When visible is true the window's state flips; when it is false the window is only closed,
     * and only if it is open.
     */
    fun toggle(view: View, visible: Boolean){
        if (visible) {
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {

                popupWindow.showAsDropDown(view)
            }
        } else {
            if (this.popupWindow.isShowing) {
                this.popupWindow.dismiss()
            }
        }
    }

}
