package app.mine.ui

import android.view.View
import android.widget.ImageView
import cn.org.dalrifen.module_mine.mine.BannerBean
import com.stx.xhb.androidx.XBanner
import mine.databinding.MineFragmentBinding

/**
 * Loads each banner page's image at the page width and 40% of it as height, with the rounded
 * corner the single banner has. Pages that are not ImageViews or models that are not BannerBeans
 * are skipped.
 */
class BannerPageCallback(
    private val fragment: MineFragment,
    private val pageWidth: Int,
    binding: MineFragmentBinding,
) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val bean = model as? BannerBean ?: return
        fragment.loadBannerImage(view as? ImageView, bean.img, pageWidth, (pageWidth * 0.4).toInt())
    }
}
