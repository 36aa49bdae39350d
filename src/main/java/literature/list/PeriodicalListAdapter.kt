package literature.list

import android.view.ViewGroup
import app.adapter.BaseSimpleAdapter
import app.adapter.BaseViewHolder2
import app.drug.interaction2.SwitchClickListener
import app.util.views.ViewUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import literature.databinding.RankItemBinding

/**
 * Grid of periodical covers on the recommend page (layout literature_item_periodical). With
 * [subscribable] each cover also shows its subscribe button, whose taps go to [onItemClick];
 * taps on the cover itself go to itemClickListener.
 */
class PeriodicalListAdapter(val subscribable: Boolean = false) :
    BaseSimpleAdapter<PeriodicalBean, RankItemBinding>(R.layout.literature_item_periodical) {

    /**
     * Tap on the subscribe button: (position, periodical).
     */
    @JvmField
    var onItemClick: ((Int, PeriodicalBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        val holder = super.onCreateViewHolder(parent, viewType)
        if (subscribable) {
            (holder.binding as RankItemBinding).tvSubscribe.setOnClickListener(SwitchClickListener(holder, this, 1))
        }
        return holder
    }

    override fun convert(position: Int, binding: RankItemBinding, item: PeriodicalBean) {
        binding.run {
            ViewUtils.setInvisible(ivBg)
            ResourceUtils.loadImage(ivPoster, item.coverUrl, radius = ViewUtils.dpToPx(8))
            tvName.text = item.sourceName
            // Counts above 99 are capped, e.g. 150 shows "99+"; the badge hides at zero.
            tvNumber.text = if (item.noReadNum > 99L) "99+" else item.noReadNum.toString()
            ViewUtils.setVisibleOrGone(tvNumber, !subscribable && item.noReadNum > 0L)
            ViewUtils.setVisibleOrGone(tvSubscribe, subscribable)
            if (subscribable) {
                tvSubscribe.isSelected = item.isSubscribe
                tvSubscribe.text = ResourceUtils.getString(
                    if (item.isSubscribe) R.string.literature_subscribed else R.string.literature_subscribe
                )
            }
        }
    }

    /**
     * Redraws one row after its bean changed in place.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }
}
