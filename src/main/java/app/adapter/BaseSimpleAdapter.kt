/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and passes each
 * bound row to the subclass's convert. Items live in one mutable list: setItems replaces its
 * contents and addItems appends to it, and both then notify the view of the change. Each row's
 * root view gets click and long-click handlers that receive the holder and this adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSimpleAdapter<T, B : ViewDataBinding>(
    private val layoutResId: Int,
    var items: MutableList<T> = arrayListOf()
) : RecyclerView.Adapter<BaseViewHolder2>() {

    abstract fun convert(position: Int, binding: B, item: T)

    var itemClickListener: ((position: Int, data: T) -> Unit)? = null
    var itemLongClickListener: ((position: Int, data: T) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    open fun setItems(items: Collection<T>?) {
        if (items === this.items) {
            // copy first: the source is the list that gets cleared
            val newList: MutableList<T> =
                ArrayList(this.items)
            this.items.clear()
            if (newList.size > 0) {
                this.items.addAll(newList)
            }
        } else {
            this.items.clear()
            if (items != null && items.size > 0) {
                this.items.addAll(items)
            }
        }
        notifyDataSetChanged()
    }

    open fun addItems(newData: Collection<T>) {
        items.addAll(newData)
        // The start index is the new size minus the added count. For example, 3 old items plus 2
        // new ones gives an insertion at index 3 with count 2.
        notifyItemRangeInserted(items.size - newData.size, newData.size)
        // Sizes are equal only when the list was empty before the add, and in that case the whole
        // data set is refreshed as well.
        if (items.size == newData.size) {
            notifyDataSetChanged()
        }
    }

    open fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        items[position]?.let {
            try {
                // The cast to B is not checked at runtime, so a binding of the wrong layout fails
                // inside convert instead.
                convert(position, (holder.binding as B), it)
            }catch (e: Exception){
                // binding errors of a single item are ignored
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2
    {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )
        val holder: BaseViewHolder2 = BaseViewHolder2(binding, viewType)

        // The click handler is built with a third argument of 0, and both handlers hold this
        // adapter.
        holder.binding.root.setOnClickListener(MultiClickListener(holder, this, 0))
        holder.binding.root.setOnLongClickListener(ItemLongClickListener(holder, this))
        return holder
    }

}
