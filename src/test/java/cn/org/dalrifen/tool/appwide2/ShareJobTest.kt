/*
 * Shares three kinds of detail page through the app's share sheet into the ShareSDK clients: an
 * evidence entry, a guideline's PDF and a news article. It then checks what each client received
 * and the toast shown. The sharesdk.clients system property names which clients count as
 * installed, and a test that sets none finds the Weibo client missing. resetShares runs after each
 * test and clears the property and every platform's record, so no test sees another's shares.
 */
package cn.org.dalrifen.tool.appwide2

import android.view.View
import cn.org.dalrifen.module_drug.evidence.view.activity.EvidenceDetailActivity
import cn.org.dalrifen.tool.R
import cn.org.dalrifen.tool.drug.AgainstBackend
import cn.org.dalrifen.tool.drug.openRoute
import cn.org.dalrifen.tool.drug.rows
import cn.org.dalrifen.tool.drug.settle
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.launchAgreed
import android.os.Environment
import app.router.RouteNavigator
import cn.org.dalrifen.module_guide.detail.GuideDetailActivity
import cn.org.dalrifen.module_guide.introduction.GuideIntroductionActivity
import cn.org.dalrifen.tool.guide.opened
import cn.org.dalrifen.tool.guide.startApp
import cn.org.dalrifen.tool.guide.waitUntil
import org.robolectric.shadows.ShadowStatFs
import stubs.backend.BackendServer
import cn.org.dalrifen.module_h5.activity.InformationDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: sharing a detail page's content to a platform through the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareJobTest : AgainstBackend() {

    @After
    fun forget() = resetShares()

    @Test
    fun anEvidenceEntryIsSharedToWeChat() {
        // Only the WeChat client counts as installed for this test.
        System.setProperty("sharesdk.clients", "Wechat")
        val detail = openRoute<EvidenceDetailActivity>(launchAgreed(), "/drug/drug_evidence_detail", """{"uuid":"30001","navigationTitle":"氨氯地平"}""")
        // Waits for shareContent before tapping, so the tap has content to share.
        settle { detail.shareContent != null }
        detail.findViewById<View>(R.id.tv_share)!!.performClick()
        // The sheet offers Moments, WeChat and Weibo; the user picks WeChat.
        assertEquals(listOf("朋友圈", "微信", "微博"), rows(shareSheet(detail)))
        // Index 1 is 微信 in the row order just asserted.
        pickPlatform(detail, 1)
        val sent = lastShared("Wechat")!!
        assertEquals("苯磺酸氨氯地平片（原发性高血压）", sent.title)
        // The URL doubles as the failure message, so a mismatch prints the whole link.
        assertTrue(sent.url, sent.url.endsWith("/h5/#/ebm/detail?uuid=30001"))
        assertEquals("分享成功", latestToast())
    }

    @Test
    fun aPlatformWhoseAppIsMissingSharesNothing() {
        val detail = openRoute<EvidenceDetailActivity>(launchAgreed(), "/drug/drug_evidence_detail", """{"uuid":"30002","navigationTitle":"二甲双胍"}""")
        settle { detail.shareContent != null }
        detail.findViewById<View>(R.id.tv_share)!!.performClick()
        // Index 2 is 微博, and no client is set as installed here, so the share ends at the
        // failed-to-open toast.
        pickPlatform(detail, 2)
        assertEquals(detail.getString(R.string.share_arouse_wei_bo_fail), latestToast())
        // Nothing reached the Weibo client.
        assertEquals(null, lastShared("SinaWeibo"))
    }

    @Test
    fun aGuidelineBeingReadIsSharedToMoments() {
        System.setProperty("sharesdk.clients", "WechatMoments")
        // Registers block counts for the data directory, so StatFs queries on it return nonzero
        // sizes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        val app = startApp()
        // The intro route carries the guideline uuid and a link to the intro page on
        // BackendServer.
        RouteNavigator.navigateWithJson("/guide/guide_intro", """{"uuid":"gd-001","linkUrl":"${BackendServer.baseUrl()}made/guide-intro/gd-001.html?uuid=gd-001"}""")
        val intro = opened(app.application, GuideIntroductionActivity::class.java)
        waitUntil("the introduction") { intro.guideDetail != null }
        intro.findViewById<View>(R.id.v_read_guide).performClick()
        val detail = opened(intro.application, GuideDetailActivity::class.java)
        // The share icon is tapped only once the PDF has pages.
        waitUntil("the PDF") { detail.pdfViewModel.pageCount.get() > 0 }
        detail.mBinding.shareIcon.performClick()
        assertEquals(listOf("朋友圈", "微信", "微博"), rows(shareSheet(detail)))
        // Index 0 is 朋友圈, the client that counts as installed here.
        pickPlatform(detail, 0)
        assertEquals("中国高血压防治指南（2024年修订版）", lastShared("WechatMoments")!!.title)
        assertEquals("分享成功", latestToast())
    }

    @Test
    fun aNewsArticleIsSharedFromItsBottomBar() {
        System.setProperty("sharesdk.clients", "Wechat")
        val page = openRoute<InformationDetailActivity>(launchAgreed(), "/h5/h5_informationDetail", """{"uuid":"news-101"}""")
        // The share content sits in the content fragment's view model, and either may be null
        // until loaded, so each step is a safe call.
        settle { page.contentFragment?.viewModel?.shareContent != null }
        page.findViewById<View>(R.id.tv_share)!!.performClick()
        // Index 1 is 微信, the client that counts as installed here.
        pickPlatform(page, 1)
        assertEquals("国家药监局发布新版药品说明书撰写指导原则", lastShared("Wechat")!!.title)
        assertEquals("分享成功", latestToast())
    }
}
