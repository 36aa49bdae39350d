package literature.list

import android.widget.ImageView
import app.util.views.ViewUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.bean.PeriodicalBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the all-periodicals page (layout literature_item_all_periodical), ordered by the initial
 * letter of each periodical's name; the subscribe button is a child click.
 */
class AllPeriodicalAdapter :
    BaseQuickAdapter<PeriodicalBean, BaseViewHolder>(R.layout.literature_item_all_periodical) {

    init {
        addChildClickViewIds(R.id.tvSubscribe)
    }

    override fun convert(holder: BaseViewHolder, item: PeriodicalBean) {
        ResourceUtils.loadImage(holder.getView<ImageView>(R.id.ivPoster), item.coverUrl, radius = ViewUtils.dpToPx(4))
        holder.setText(R.id.tvTitle, item.sourceName)
        holder.setText(R.id.tvImpactFactor, item.impactFactor)
        holder.setGone(R.id.tvImpactFactor, item.impactFactor.isNullOrBlank())
        holder.getView<android.view.View>(R.id.tvSubscribe).isSelected = item.isSubscribe
        holder.setText(
            R.id.tvSubscribe,
            ResourceUtils.getString(if (item.isSubscribe) R.string.literature_subscribed else R.string.literature_subscribe)
        )
    }

    /**
     * The initial letter of the periodical at [position], or null past the end of the list.
     */
    fun getChineseSpellAt(position: Int): String? = data.getOrNull(position)?.chineseSpell
}
