/*
 * Test screen that submits MobSDK policy consent when its views are set up. A share click opens a
 * ShareDialog, and the platform picked there is shared with an empty ShareContentBean through
 * ShareManager. The result is shown by ShareResultHandler as a toast.
 */
package cn.org.dalrifen.module_share

import android.view.View
import app.databinding.ItemImageBaseBinding
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import com.mob.MobSDK
import share.ShareDialog
import share.ShareManager

/**
 * <pre>
 * **********************
 * 分享测试
 * **********************
</pre> *
 */
class ShareTestActivity : BaseContentActivity<ItemImageBaseBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.share_test_activity
    }

    override fun initViews() {
        MobSDK.submitPolicyGrantResult(true, null)
    }


    fun onShareClick(view: View) {
        var shareDialog = ShareDialog { ShareManager.getInstance().share(it, ShareContentBean(), ShareResultHandler) }

        shareDialog.showDialog(supportFragmentManager, "share_dialog")
    }

}
