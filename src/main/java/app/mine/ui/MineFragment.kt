package app.mine.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import callbacks.BaseFragment

import cn.org.dalrifen.module_mine.R
import cn.org.dalrifen.module_mine.mine.BannerBean
import cn.org.dalrifen.module_mine.mine.BannerListBean

import mine.databinding.MineFragmentBinding

import app.message.EventSquareViewModelJob
import app.message.MessageListViewModel
import app.message.MessageViewModelBannerListJob
import app.message.NoReadMessageCoroutine

import app.util.views.ViewUtils

import app.util2.ToolLog

import app.user2.UserUtils

import app.listener2.ViewClickListener

import app.listener3.CallbackDispatcher

import app.util3.ResourceUtils
import r3.observe

class MineFragment : BaseFragment<MineFragmentBinding>() {


    private val viewModel by viewModel<MessageListViewModel>()


    // Banner 数据
    val bannerList = ArrayList<BannerBean>()


    override fun initBindingView(view: View) {
        mDataBinding.presenter = BannerClickHandler()
        mDataBinding.viewModel = viewModel

    }

    override fun bindListeners() {
        mDataBinding.avatarView.setOnLongClickListener(AvatarLongClickListener(this))
        //banner滑动事件
        mDataBinding.bannerView.setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            // Reports exposure for the selected page and for the next one, wrapping from the last
            // page to the first. Each bean is reported at most once, guarded by isShow. With 3
            // banners at position 2, location 3 and then location 1 are reported.
            override fun onPageSelected(position: Int) {
                // The position indexes bannerList directly. This holds because the same list
                // instance is passed to setBannerData.
                val bannerBean = bannerList[position]
                //最后一张的下一张是第一张
                var nextPosition = if (position == bannerList.size - 1) {
                    0
                } else {
                    position + 1
                }
                val nextBannerBean = bannerList[nextPosition]
                //当前banner
                if (bannerBean.isShow != true) {
                    bannerBean.isShow = true
                    val sMap = bannerBean.sMap
                    sMap?.apply {
                        // sMap is mutated in place, so these keys stay on the bean.
                        // tool_locationNum is 1-based.
                        put("tool_activeType", "曝光")
                        put("tool_locationNum", position + 1)
                    }
                    val json = if (sMap == null) {
                        null
                    } else {
                        JSONObject().apply {
                            for ((key, value) in sMap) {
                                try {
                                    // Null values are sent as empty strings. A failing put is
                                    // logged and skipped so the remaining keys are still sent.
                                    put(key, value ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // The event is still tracked when the bean has no sMap, in which case json is
                    // null.
                    SensorsDataAPI.sharedInstance().track("v1_tool_advertising", json)
                }
                //下一个banner
                if (nextBannerBean.isShow != true) {
                    nextBannerBean.isShow = true
                    val sMap = nextBannerBean.sMap
                    sMap?.apply {
                        put("tool_activeType", "曝光")
                        put("tool_locationNum", nextPosition + 1)
                    }
                    val json = if (sMap == null) {
                        null
                    } else {
                        JSONObject().apply {
                            for ((key, value) in sMap) {
                                try {
                                    put(key, value ?: "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    SensorsDataAPI.sharedInstance().track("v1_tool_advertising", json)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //banner点击事件
        mDataBinding.bannerView.setOnItemClickListener(CallbackDispatcher(this, 16))
    }

    override fun observeData() {
        observe(viewModel.bannerList) { bannerBean: BannerListBean ->
            if (bannerBean.list == null || bannerBean.list!!.isEmpty()) {
                ViewUtils.setGone(mDataBinding.bannerView)
                ViewUtils.setGone(mDataBinding.avatarBgView)
                ViewUtils.setGone(mDataBinding.bannerLineView)
            } else {
                var isAddData = false
                val bannerSize = bannerList.size
                // With equal sizes, the list is rebuilt only if some index has a different
                // contentId. Otherwise the existing beans are kept, which preserves their isShow
                // flags and avoids repeat exposure reports.
                if (bannerSize == bannerBean.list!!.size) {
                    //长度一致的话判断每个item的id是否一致
                    for (position in 0 until bannerSize) {
                        val newData = bannerList[position]
                        val oldData = bannerBean.list!![position]
                        if (newData.contentId != oldData.contentId) {
                            //bannerID顺序不一致数据有更新
                            bannerList.clear()
                            bannerList.addAll(bannerBean.list!!)
                            isAddData = true
                            break
                        }
                    }
                } else {
                    bannerList.clear()
                    bannerList.addAll(bannerBean.list!!)
                    isAddData = true
                }
                if (isAddData) {
                    ViewUtils.setVisible(mDataBinding.bannerLineView)
                    val dataSize = bannerList.size
                    // One banner is shown as a static image in avatarBgView, while two or more use
                    // the pager.
                    ViewUtils.setVisibleOrGone(mDataBinding.bannerView, dataSize > 1)
                    ViewUtils.setVisibleOrGone(mDataBinding.avatarBgView, dataSize <= 1)
                    val context: Context = requireActivity()
                    // Falls back to 0 if the resources cannot be read, which makes every size
                    // below 0 or negative.
                    val screenWidth = try {
                        context.resources?.displayMetrics?.widthPixels ?: 0
                    } catch (e: Exception) {
                        if (ToolLog.enabled) {
                            e.printStackTrace()
                        }
                        0
                    }
                    if (dataSize == 1) {
                        // Width is the screen width minus 12dp on each side, and height is 40% of
                        // that. On a 1080px screen at density 3, width is 1080 - 72 = 1008 and
                        // height is 403.
                        val width = screenWidth - ViewUtils.dpToPx(12) * 2
                        mDataBinding.avatarBgView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            //高度为宽度的40%
                            this.width = screenWidth
                            this@updateLayoutParams.height = (width * 0.4).toInt()
                        }
                        val bannerBean = bannerList[0]
                        loadBannerImage(
                            mDataBinding.avatarBgView,
                            bannerBean.img,
                            width,
                            (width * 0.4).toInt()
                        )

                        // isShow is set whether or not the event was sent, so a single banner is
                        // reported only once per bean.
                        if (bannerBean.isShow != true) {
                            //发送埋点（tool_advertising）
                            val sMap = bannerBean.sMap
                            sMap?.apply {
                                put("tool_activeType", "曝光")
                                put("tool_locationNum", 1)
                            }
                            val json = if (sMap == null) {
                                null
                            } else {
                                JSONObject().apply {
                                    for ((key, value) in sMap) {
                                        try {
                                            put(key, value ?: "")
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            SensorsDataAPI.sharedInstance().track("v1_tool_advertising", json)
                        }
                        bannerBean.isShow = true

                        mDataBinding.avatarBgView.setOnClickListener(
                            ViewClickListener(bannerBean, 15)
                        )
                    } else if (dataSize > 1) {
                        // The page width is 285/375 of the screen width in dp, using integer
                        // division. A 360dp screen gives 273dp, which is 819px at density 3 with a
                        // height of 327px.
                        val width = ViewUtils.pxToDp(screenWidth) * 285 / 375
                        val width1 = ViewUtils.dpToPx(width)
                        mDataBinding.bannerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            //高度为宽度的40%
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT
                            this@updateLayoutParams.height = (width1 * 0.4).toInt()
                        }
                        // This is the space left after the page width and 12dp. For example, 1080
                        // - 819 - 36 = 225.
                        val widthStartSpace = screenWidth - width1 - ViewUtils.dpToPx(12)
                        mDataBinding.bannerView.setClipChildrenLeftRightMargin(0, widthStartSpace)

                        mDataBinding.bannerView.setAutoPlayAble(bannerList.size > 1)
                        mDataBinding.bannerView.setHandLoop(bannerList.size > 1)
                        mDataBinding.bannerView.setBannerData(bannerList)
                        mDataBinding.bannerView.loadImage(BannerPageCallback(
                            this,
                            width1,
                            mDataBinding
                        ))
                    }
                }
            }

        }
    }

    override fun onPageVisible(parent: Int) {
        super.onPageVisible(parent)
        // Banner and event data are reloaded whenever the page becomes visible or is unhidden.
        viewModel.launchUI { MessageViewModelBannerListJob(viewModel).run() }
        viewModel.launchUI { EventSquareViewModelJob(viewModel).run() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //刷新
            viewModel.launchUI { MessageViewModelBannerListJob(viewModel).run() }
            viewModel.launchUI { EventSquareViewModelJob(viewModel).run() }
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-in user gets their name, avatar and unread-count fetch. Otherwise the defaults
        // are restored and the message icon is hidden.
        UserUtils.currentUser?.apply {
            mDataBinding.loginHintView.text = nickName
            ViewUtils.setVisible(mDataBinding.messageIconView)
            ResourceUtils.loadImage(
                mDataBinding.avatarView,
                headUrl,
                placeholderRes = R.drawable.mine_default_avatar,
                errorPlaceHolderRes = R.drawable.mine_default_avatar
            )
            viewModel.launchUI(NoReadMessageCoroutine(viewModel))
        } ?: run {
            mDataBinding.loginHintView.text = getString(R.string.mine_no_login)
            ViewUtils.setGone(mDataBinding.messageIconView)
            mDataBinding.avatarView.setImageResource(R.drawable.mine_default_avatar)
            viewModel.unreadCount.set(0)
        }
        setStatusBarColor()
    }


    override fun getLayoutId(): Int = R.layout.mine_fragment_mine


    /**
     * A null view is ignored. Only the top-start corner is rounded, by 12dp.
     */
    fun loadBannerImage(view: ImageView?, url: String?, width: Int, height: Int) {
        view ?: return
        ResourceUtils.loadImage(
            view,
            url,
            width = width,
            height = height,
            placeholderRes = R.drawable.common_banner_default,
            leftTopRadius = ViewUtils.dpToPx(12).toFloat()
        )
    }

    override fun getTitle() = "我的-主页"

    inner class BannerClickHandler {
        val fragment: MineFragment
            get() = this@MineFragment
    }

    companion object {
        const val initialIndex = 0
        const val initMarker = 0
    }
}
