/*
 * Fragment listing ZoneBean items as image banners. On creation it turns off pull-to-refresh and
 * reloads the view model; each item's image is sized from the screen width and loaded with rounded
 * corners, and tapping an item routes to its routeUrl. An empty list shows a fixed tip string
 * instead of any message passed in.
 */
package app.zone

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.zone.ZoneBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import callbacks.BaseFragment2
import mine.databinding.ItemAvatarBinding
import app.util.recycler.RecyclerUtils
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.util.views.ViewUtils.dpToPx
import app.util2.ToolLog

class ZoneAdapter : BaseFragment2<ZoneBean>() {

    override fun showEmpty(message: String?, iconRes: Int?) {
        super.showEmpty(ResourceUtils.getString(R.string.mine_zone_list_empty_tip), iconRes)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.refreshLayout.setEnableRefresh(false)
        viewModel.reload()
    }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        // Adds 16dp above every item, the first included, since the position is not checked.
        RecyclerUtils.addItemSpacing(recyclerView) { position, outRect ->
            outRect.top = dpToPx(16)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<*>, item: ZoneBean) {
        val zone = item
        val imageView = (holder.dataBinding as ItemAvatarBinding?)?.ivImage
        val params = imageView?.layoutParams
        val context = requireContext()
        // Falls back to 0 if reading the display metrics fails or yields null, which makes the
        // width below negative.
        val screenWidth = try {
            context.resources?.displayMetrics?.widthPixels ?: 0
        } catch (e: Exception) {
            if (ToolLog.enabled) e.printStackTrace()
            0
        }
        // 图片宽为屏宽减去两侧边距，高为宽的 0.4
        val width = screenWidth - 2 * dpToPx(12)
        // If the screen is 1080px and dpToPx(12) is 36, width is 1008 and height 403, as toInt
        // truncates 403.2.
        val height = (width * 0.4).toInt()
        params?.height = height
        params?.width = width
        imageView?.layoutParams = params
        imageView?.run {
            ResourceUtils.loadImage(
                this,
                zone.img,
                width,
                height,
                R.drawable.common_banner_default,
                0,
                radius = dpToPx(12)
            )
        }
    }

    override fun getItemLayoutId(): Int = R.layout.mine_item_zone

    override fun onItemClick(position: Int, item: ZoneBean?) {
        item?.run {
            RouteNavigator.shared.navigateByUrl(this.routeUrl)
        }
    }
}
