/*
 * Bottom sheet that turns a list of integer platform codes into labelled, iconed SharePlatformBean
 * entries, shows them in a grid, and reports the tapped code to the caller. onViewCreated sets up
 * the grid and maps each code to a bean. It then copies the beans into the platforms list that the
 * adapter displays. Finally it installs a click handler that calls agreePolicy, invokes
 * onPlatformSelected and dismisses the sheet.
 */
package share

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.share.binding.PlatformListBinding
import cn.org.dalrifen.module_share.R
import cn.org.dalrifen.module_share.ShareServiceImpl
import cn.org.dalrifen.module_share.bean.SharePlatformBean
import ui.base.BaseBindingBottomSheet

/**
 * 分享弹窗
 *
 * @property defaultPlatform 社交平台类型集合
 * @property onPlatformSelected 选择社交平台的回调
 */
class ShareDialog(
    // 默认：朋友圈、微信、微博
    private val defaultPlatform: ArrayList<Int> = arrayListOf(4, 3, 11),
    private val onPlatformSelected: ((Int) -> Unit)? = null
) : BaseBindingBottomSheet<PlatformListBinding>() {

    override fun getLayoutId2(): Int = R.layout.share_dialog_share

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //初始化分享集合
        binding.recyclerView.run {
            // The column count is the number of codes, capped at four: the default three codes
            // give three columns, and six codes give four columns over two rows.
            layoutManager = GridLayoutManager(requireActivity(), if (defaultPlatform.size  > 4) 4 else defaultPlatform.size)
            adapter = this@ShareDialog.adapter
        }

        defaultPlatform.map {
            SharePlatformBean().apply {
                platformType = it
                // A code other than 11, 1, 7, 3, 4 or 12 still produces a bean, but with only
                // platformType set and no name or icon.
                when (it) {
                    11 -> {
                        platformName = "微博"
                        platformImg = R.drawable.share_ic_sine
                    }
                    1 -> {
                        platformName = "QQ"
                        platformImg = R.drawable.share_ic_qq
                    }
                    7 -> {
                        platformName = "生成海报"
                        platformImg = R.drawable.share_ic_poster
                    }
                    3 -> {
                        platformName = "微信"
                        platformImg = R.drawable.share_ic_wechat
                    }
                    4 -> {
                        platformName = "朋友圈"
                        platformImg = R.drawable.share_ic_wechat_circel
                    }
                    12 -> {
                        platformName = "面对面邀请"
                        platformImg = R.drawable.share_ic_face_to_face
                    }
                }
            }
        }.apply {
            // Clearing first stops the list from growing if the view is created again on the same
            // dialog instance.
            platforms.clear()
            platforms.addAll(this)
            adapter.setItems(platforms)
        }

        // agreePolicy runs before the chosen code reaches the caller, and the sheet closes after
        // the callback returns; with no callback, tapping only records policy agreement and
        // dismisses.
        adapter.itemClickListener = { position: Int, item: Any ->
            val platformBean = (item as SharePlatformBean)
            ShareServiceImpl().agreePolicy()
            onPlatformSelected?.invoke(platformBean.platformType)
            dismissDialogSafely()
        }
    }

    /**适配器*/
    private val adapter: ShareAdapter by lazy {
        // Built on first use, which is the recyclerView setup in onViewCreated; later uses get
        // that same instance.
        ShareAdapter()
    }
    /**平台集合*/
    private val platforms = ArrayList<SharePlatformBean>()
}
