/*
 * Shows the menu-edit grid with two kinds of rows: items whose itemType is 0 get the title layout,
 * and all other items get the column-tile layout. The editMode flag controls each tile's badge and
 * cover icons and whether the tile jiggles. Bind-time code reads the flag for the icons.
 * Attach-time code reads it to start or stop the animation. updateEditMode changes the flag and
 * rebinds everything. Only tiles get click and long-click listeners, and those listeners receive
 * both the holder and this adapter.
 */
package app.menuedit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder2
import app.listener2.ViewClickListener2
import app.util.views.ViewUtils
import cn.org.dalrifen.module_api.home.bean.HomeColumnBean
import cn.org.dalrifen.module_home.R
import home.databinding.ColumnItemBinding
import home.databinding.HomeColumnBinding

class MenuEditAdapter(var selectList: MutableList<HomeColumnBean>, var list: MutableList<HomeColumnBean>) : RecyclerView.Adapter<BaseViewHolder2>() {

    var editMode = false

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].itemType
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        holder.apply {
            val bean = list[position]
            // itemType 0 is a title row; any other value is treated as a column tile, so the cast
            // to HomeColumnBinding depends on onCreateViewHolder using the same split.
            if (bean.itemType == 0) {
                (binding as ColumnItemBinding).column = bean
            } else {
                (binding as HomeColumnBinding).apply {
                    column = bean
                    // In edit mode the badge is hidden, and the cover shows only on beans whose
                    // isCanEdit is 1; outside edit mode the badge shows and the cover is hidden.
                    ViewUtils.setVisibleOrGone(ivBadge, !editMode)
                    ViewUtils.setVisibleOrGone(ivCover, editMode && bean.isCanEdit == 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return if (viewType == 0) {
            val mBinding = DataBindingUtil.inflate<ColumnItemBinding>(LayoutInflater.from(parent.context), R.layout.home_item_menu_edit_title, parent, false)
            BaseViewHolder2(mBinding, viewType)
        } else {
            val mBinding = DataBindingUtil.inflate<HomeColumnBinding>(LayoutInflater.from(parent.context), R.layout.home_item_home_column, parent, false)
            BaseViewHolder2(mBinding, viewType).apply {
                // Listeners are attached once when the holder is created, not on each bind, so
                // recycled tiles keep them.
                itemView.setOnClickListener(ViewClickListener2(this, this@MenuEditAdapter, 3))
                itemView.setOnLongClickListener(MenuEditLongClickListener(this, this@MenuEditAdapter))
            }

        }

    }

    /**
     * Starts or stops the jiggle from the editMode value at the moment the view is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder2) {
        holder.apply {
            if (binding is HomeColumnBinding) {
                // 显示的编辑状态，开始抖动
                if (editMode) {
                    itemView.apply {
                        // A view that has already jiggled keeps its animation object, so that
                        // object is restarted instead of a new one being built.
                        if (animation != null) {
                            animation.start()
                        } else {
                            // Rotates from -1 to 1 degree about the view centre for 100 ms, then
                            // reverses, repeating forever, which makes the wobble.
                            val animation = RotateAnimation(
                                -1.0f,
                                1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            animation.interpolator = LinearInterpolator()
                            animation.duration = 100
                            animation.repeatCount = Animation.INFINITE
                            animation.fillAfter = false
                            animation.startOffset = 10
                            animation.repeatMode = Animation.REVERSE
                            itemView.startAnimation(animation)
                        }

                    }
                } else {
                    // 非编辑状态抖动，停止抖动动画，并清除
                    itemView.apply {
                        if (animation != null) {
                            animation.cancel()
                        }
                        // Removing the animation means the next attach in edit mode builds a new
                        // one.
                        clearAnimation()
                    }

                }
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder2) {
        holder.apply {
            // The animation is only cancelled here and stays attached, so reattaching in edit mode
            // restarts it.
            if (itemView.animation != null) {
                itemView.animation.cancel()
            }
        }

    }

    /**
     * Every tile's icons depend on editMode, so all rows are rebound rather than a range.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    /**
     * Both callbacks are null until a caller assigns them.
     */
    var itemClickListener: ((Int, RecyclerView.ViewHolder, HomeColumnBean) -> Unit)? = null


    var itemLongClickListener: ((Int, HomeColumnBean) -> Unit)? = null

}
