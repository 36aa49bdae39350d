/*
 * Binds a header row as a flexbox of pill-shaped tags, one for each entry in the bean's
 * interactionPureList. Each tag is styled in code and wired to onTagClick with that entry's name.
 * The layout is inflated once per holder, and the tags are rebuilt on every bind.
 */
package app.drug.interaction2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import r3.getResColor
import app.util.views.ViewUtils
import cn.org.dalrifen.lib_ui.view.MaxLineFlexboxLayout
import cn.org.dalrifen.lib_ui.view.round.RoundTextView
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.interaction.bean.CompositionNameListBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder

class InteractionListHeaderAdapter(var onTagClick: (value: String) -> Unit) :
    BaseItemBinder<Any, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as CompositionNameListBean
        val layoutFlexBox = holder.getView<MaxLineFlexboxLayout>(R.id.layout_flex_box)
        // The old tags are removed first because holders are reused; without this, tags from an
        // earlier bind would pile up. A null list leaves the box empty.
        layoutFlexBox.removeAllViews()
        bean.interactionPureList?.forEach {
            val name = it.pureName
            RoundTextView(layoutFlexBox.context, null).apply {
                setIsRadiusAdjustBounds(true)
                setBackgroundColor(getResColor(R.color.color_F4F5F9))
                val paddingStart = ViewUtils.dpToPx(10)
                val paddingTop = ViewUtils.dpToPx(4)
                val paddingEnd = ViewUtils.dpToPx(10)
                val paddingBottom = ViewUtils.dpToPx(4)
                setPadding(
                    paddingStart,
                    paddingTop,
                    paddingEnd,
                    paddingBottom
                )
                ViewUtils.setTextColorRes(this, R.color.color22)
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                textSize = 15f
                isSingleLine = true
                text = name
            }.let { tagTV ->
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).let { params ->
                    params.rightMargin = ViewUtils.dpToPx(12)
                    params.bottomMargin = ViewUtils.dpToPx(16)
                    layoutFlexBox.addView(tagTV, params)
                }
                tagTV.setOnClickListener {
                    // A null name is passed as an empty string, so the callback always receives a
                    // non-null value.
                    onTagClick.invoke(name ?: "")
                }
            }
        }
    }

    /**
     * The view type argument is not used, and every header row is inflated from the same layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, i: Int): BaseViewHolder {
        val itemView =
            LayoutInflater.from(context)
                .inflate(R.layout.drug_item_interaction_main_list_header, group, false)

        return BaseViewHolder(itemView)
    }


}
