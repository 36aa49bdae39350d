/*
 * Declares the ARouter provider for sharing: a channel-picker dialog built from a list of channel
 * codes, sending a ShareContentBean to the channel picked by an int code with the outcome
 * delivered as a ShareResultBean, policy agreement, and wxAuth, which reports through a
 * TransferCallback.
 */
package cn.org.dalrifen.module_api.share.callback

import androidx.fragment.app.FragmentManager

import cn.org.dalrifen.module_api.share.bean.ShareContentBean
import cn.org.dalrifen.module_api.share.bean.ShareResultBean

import com.alibaba.android.arouter.facade.template.IProvider

import java.util.ArrayList

import app.transfer.TransferCallback

interface IShareService : IProvider {

    /**
     *
     * @param fragmentManager 页面的FragmentManager
     * @param codes 分享渠道
     * @param callback 回调
     */
    fun showShareDialog(fragmentManager: FragmentManager, codes: ArrayList<Int>, callback: ((Int) -> Unit)?)

    fun agreePolicy()

    /**
     *
     * @param shareData {@link ShareContentBean}
     * @param shareResult {@link ShareResultBean}
     */
    fun share2Platform(
        code: Int,
        shareData: ShareContentBean,
        shareResult: ((ShareResultBean) -> Unit)?,
    )

    fun wxAuth(callback: TransferCallback)
}
