/*
 * Presents sort options as a vertical list in a drop-down PopupWindow and reports the chosen
 * SortBean through onSelected. setData loads a list and preselects an entry, then calls onSelected
 * with fromInit=true. Item taps call it with false, close the window and move the highlight, and
 * toggle shows the window under an anchor or closes it.
 */
package guide.sort

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_guide.R
import cn.org.dalrifen.module_guide.department.SortBean
import guide.databinding.RecyclerBindingBase

class SortPopup constructor(activity: BaseActivity) {
    private val binding:RecyclerBindingBase? = DataBindingUtil.bind(
        LayoutInflater.from(activity).inflate(R.layout.guide_window_sort,null)
    )
    /**
     * The window takes full width and content height, and gets no content view if binding came
     * back null.
     */
    val popupWindow: PopupWindow = PopupWindow(binding?.root,-1,-2)
    val adapter:SortAdapter by lazy { SortAdapter() }

    var onSelected: ((item:SortBean,fromInit:Boolean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        popupWindow.apply {
            isOutsideTouchable = false
            isFocusable = false
            setBackgroundDrawable(null)
            setOnDismissListener(SortDismissListener(this@SortPopup))
            binding?.recyclerView?.apply {
                this.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
                this.adapter = this@SortPopup.adapter
            }
        }

        // The callback fires before selectByUuid, so listeners still see the old highlight set.
        adapter.itemClickListener = { _, bean ->
            onSelected?.invoke(bean,false)
            if (popupWindow.isShowing) popupWindow.dismiss()
            /**设置高亮*/
            adapter.selectByUuid(bean.uuid)
        }
    }

    fun toggle(view: View?, visible: Boolean){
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

    fun setData(list: ArrayList<SortBean>?, selectUuid: String?) {
        // A null or empty list is ignored: the old items and selection stay, and onSelected is not
        // called.
        if (list.isNullOrEmpty()) return
        // The new items start with no selection, so the entry chosen below is flagged even when it
        // sits at the previous list's selected index.
        adapter.items = list
        adapter.selectedIndex = -1
        // Without a requested uuid the first item is chosen; a uuid absent from the list makes
        // selectByUuid return -1.
        val i = if (selectUuid != null){
            adapter.selectByUuid(selectUuid)
        } else {
            adapter.selectByUuid(list[0].uuid)
        }
        // Only an entry that was found is reported. Example: with a list of 3 and selectUuid
        // matching item 1, onSelected(list[1], true) is called.
        if (i in 0..<list.size) {
            onSelected?.invoke(list[i],true)
        }
    }
}
