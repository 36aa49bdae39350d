/*
 * Holds a row's data binding and uses the binding's root view as the item view.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder2 (val binding: ViewDataBinding,
                                    viewType: Int
) : RecyclerView.ViewHolder(binding.root)
