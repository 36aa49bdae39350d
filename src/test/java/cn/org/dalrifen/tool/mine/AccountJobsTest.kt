/*
 * Walks the Mine tab's signed-in screens the way a user would: every test logs in through the app,
 * clicks from the tab to a page, and checks the page's views and UserUtils.currentUser against
 * what the stub endpoints answered. Pages started for a result are built from the captured intent
 * with open(), and their results are handed back by hand with receiveResult, innermost page first.
 * Asynchronous answers are awaited with waitUntil, keyed on a toast, a finishing page or a user
 * field. The WeChat system properties one test sets are cleared after every test.
 */
package cn.org.dalrifen.tool.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.CropBindingBase
import app.databinding.PhotoDialogBindingBase
import app.user2.UserUtils
import cn.org.dalrifen.lib_common.photo.CropImageActivity
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_h5.H5MainActivity
import cn.org.dalrifen.module_mine.person.MailboxSettingActivity
import cn.org.dalrifen.module_mine.person.ModifyNameActivity
import cn.org.dalrifen.module_mine.person.PersonInfoActivity
import cn.org.dalrifen.module_mine.phone.ModifyMobileBindPhoneActivity
import cn.org.dalrifen.module_mine.phone.ModifyMobileGetCodeActivity
import cn.org.dalrifen.module_mine.setting.AccountDestroyActivity
import cn.org.dalrifen.module_mine.setting.AccountSettingActivity
import cn.org.dalrifen.module_mine.setting.NoticeSettingActivity
import cn.org.dalrifen.module_mine.setting.SettingActivity
import cn.org.dalrifen.tool.latestToast
import cn.org.dalrifen.tool.loginThroughApp
import mine.databinding.AbstractMailboxBinding
import mine.databinding.AccountSettingBinding
import mine.databinding.EditTitleBinding
import mine.databinding.MineFragmentBinding
import mine.databinding.ModifyPhoneBinding2
import mine.databinding.NameEditBaseBinding
import mine.databinding.PersonInfoBinding
import mine.databinding.PhoneCodeBinding
import mine.databinding.PrivacySettingBaseBinding
import mine.databinding.SettingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AccountEndpoints
import stubs.backend.MineEndpoints
import util.PermissionConstants
import java.io.File

/** The jobs of the Mine tab behind login: header, profile, phone change, WeChat, account deletion, logout, notices. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun backend() = startBackend()

    @After
    fun stop() {
        stopBackend()
        // The WeChat binding test sets these three properties; clearing them keeps later tests in
        // the same JVM from seeing them.
        for (p in listOf("wechat.openid", "wechat.unionid", "wechat.nickname")) System.clearProperty(p)
    }

    /** The Mine tab, then the app's own login, then back on the tab. */
    private fun signedInMineTab(phone: String, password: String): MineTab {
        // The tab is opened before the login and brought back afterwards, so the checks run on a
        // tab that was already showing when the user signed in.
        val tab = openMineTab()
        loginThroughApp(phone, password)
        tab.comeBack()
        return tab
    }

    private fun openSettings(tab: MineTab): SettingActivity {
        (tab.mine.binding as MineFragmentBinding).settingView.performClick()
        // openNext is given the class the click above is expected to start; the helpers chain this
        // way, so account settings is always reached through the settings page.
        return openNext(SettingActivity::class.java)
    }

    private fun openAccountSettings(tab: MineTab): AccountSettingActivity {
        (openSettings(tab).binding as SettingBinding).loginText.performClick()
        return openNext(AccountSettingActivity::class.java)
    }

    private fun sentCode(phone: String, before: String?): String {
        var code: String? = null
        // Polls the stub's record of the code sent to phone until there is one that differs from
        // before; every caller here passes null, so the first recorded code is taken. code is set
        // inside the predicate at the moment it turns true, which the !! below leans on.
        waitUntil("an SMS code for $phone") { AccountEndpoints.sentCode(phone)?.takeIf { it != before }?.also { code = it } != null }
        return code!!
    }

    @Test
    fun aSignedInUserSeesTheirNameAndUnreadLetters() {
        val tab = signedInMineTab("13800138000", "abc12345")
        val binding = tab.mine.binding as MineFragmentBinding
        // The unread count arrives in its own answer, so the view is waited for before its text is
        // read.
        waitUntil("the unread count") { binding.phoneView.visibility == View.VISIBLE }
        assertEquals("张医生", binding.loginHintView.text.toString())
        assertEquals("2条未读", binding.phoneView.text.toString())
        assertEquals(View.VISIBLE, binding.messageIconView.visibility)
    }

    @Test
    fun theProfileTakesANewNicknameAndAnUploadedAvatar() {
        val tab = signedInMineTab("13900139000", "qwe67890")
        (tab.mine.binding as MineFragmentBinding).avatarView.performClick()
        val info = openNext(PersonInfoActivity::class.java)
        val binding = info.binding as PersonInfoBinding
        assertEquals("李药师", binding.tvPersonName.text.toString())

        binding.tvPersonName.performClick()
        // The profile page starts the rename page for a result; the captured request gives both
        // the intent to build it from and the intent receiveResult later matches the result to.
        val renameRequest = shadowOf(info).nextStartedActivityForResult
        val rename = open(ModifyNameActivity::class.java, renameRequest.intent)
        // A refused name leaves 完成 usable for the corrected one.
        (rename.binding as NameEditBaseBinding).nameEdit.setText("")
        (rename.binding as NameEditBaseBinding).completeButton.performClick()
        waitUntil("the refusal") { latestToast() == "昵称需为1-20个字" }
        assertTrue((rename.binding as NameEditBaseBinding).completeButton.isEnabled)
        (rename.binding as NameEditBaseBinding).nameEdit.setText("李红药师")
        (rename.binding as NameEditBaseBinding).completeButton.performClick()
        waitUntil("the nickname saved") { rename.isFinishing }
        // Robolectric does not pass results between separately built activities, so the rename
        // page's result code and data are delivered to the profile page here.
        shadowOf(info).receiveResult(renameRequest.intent, shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        assertEquals("李红药师", binding.tvPersonName.text.toString())
        assertEquals("李红药师", UserUtils.currentUser!!.nickName)

        // The avatar: a picture from the gallery, cropped, uploaded, saved.
        shadowOf(info.application).grantPermissions(*PermissionConstants.STORAGE)
        binding.ivAvatar.performClick()
        val photoRequest = shadowOf(info).nextStartedActivityForResult
        val photo = open(TakePhotoDialogActivity::class.java, photoRequest.intent)
        (photo.binding as PhotoDialogBindingBase).tvPhoto.performClick()
        val gallery = shadowOf(photo).nextStartedActivityForResult
        // An 80×80 PNG written to the photo page's cache dir gives the gallery answer a real file
        // behind its URI.
        val picture = File(photo.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the gallery request with RESULT_OK and the file's URI, after which the photo
        // page starts the crop page.
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropRequest = shadowOf(photo).nextStartedActivityForResult
        val crop = open(CropImageActivity::class.java, cropRequest.intent)
        (crop.binding as CropBindingBase).tvConfirm.performClick()
        // Results travel back innermost first: the crop page's goes to the photo page, and only
        // then does the photo page's, which exists once it has the crop, go to the profile page.
        shadowOf(photo).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        shadowOf(info).receiveResult(photoRequest.intent, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        waitUntil("the avatar saved") { latestToast() == "头像修改成功" }
        val head = UserUtils.currentUser!!.headUrl!!
        // The uploaded URL carries the user's uid, 10002, followed by an underscore.
        assertTrue(head, head.startsWith("https://images.example/avatar/10002_"))
        // Stripping the host leaves the object key, which the stub must have stored for the upload
        // to count.
        assertNotNull(MineEndpoints.storedObject(head.removePrefix("https://images.example/")))
    }

    @Test
    fun anEmailIsSavedOnlyWhenWellFormed() {
        val tab = signedInMineTab("13800138000", "abc12345")
        (tab.mine.binding as MineFragmentBinding).avatarView.performClick()
        val info = openNext(PersonInfoActivity::class.java)
        val binding = info.binding as PersonInfoBinding
        assertEquals("zhangming@example.com", binding.tvMailbox.text.toString())

        binding.tvMailbox.performClick()
        val request = shadowOf(info).nextStartedActivityForResult
        val mailbox = open(MailboxSettingActivity::class.java, request.intent)
        val page = mailbox.binding as AbstractMailboxBinding
        assertEquals("zhangming@example.com", page.editText.text.toString())
        page.editText.setText("zhang.ming@")
        page.submitButton.performClick()
        waitUntil("the refusal") { latestToast() == "请输入正确的邮箱地址" }
        // A malformed address keeps the page open; only a saved one finishes it, which the next
        // wait relies on.
        assertFalse(mailbox.isFinishing)

        page.editText.setText("zm@pumch.example.cn")
        page.submitButton.performClick()
        waitUntil("the email saved") { mailbox.isFinishing }
        shadowOf(info).receiveResult(request.intent, shadowOf(mailbox).resultCode, shadowOf(mailbox).resultIntent)
        assertEquals("zm@pumch.example.cn", binding.tvMailbox.text.toString())
        assertEquals("zm@pumch.example.cn", UserUtils.currentUser!!.email)
    }

    @Test
    fun thePhoneMovesToANewNumberOnceBothNumbersCodesCheck() {
        val tab = signedInMineTab("13800138000", "abc12345")
        val account = openAccountSettings(tab)
        val settings = account.binding as AccountSettingBinding
        // The masked number keeps the first three and last four of the eleven digits, with four
        // stars between.
        assertEquals("138****8000", settings.phoneText.text.toString())
        settings.modifyPhoneText.performClick()

        val old = openNext(ModifyMobileGetCodeActivity::class.java)
        val oldPage = old.binding as EditTitleBinding
        // Asks for a code to the current number; sentCode then reads it from the stub once it is
        // recorded.
        oldPage.submitButton.performClick()
        oldPage.codeEditText.setText(sentCode("13800138000", null))
        // On this page the countdown view is what moves on: the next line expects the bind page to
        // have started.
        oldPage.countdownView.performClick()

        val bind = openNext(ModifyMobileBindPhoneActivity::class.java)
        val bindPage = bind.binding as ModifyPhoneBinding2
        bindPage.phoneInput.setText("13600136000")
        bindPage.getCodeButton.performClick()
        bindPage.codeInput.setText(sentCode("13600136000", null))
        // The agreement is ticked before confirming, after both the new number and its code are
        // filled in.
        bindPage.agreementView.performClick()
        bindPage.confirmButton.performClick()

        // Confirming returns to a fresh account settings page, whose phone row shows the new
        // number masked the same way.
        val after = openNext(AccountSettingActivity::class.java)
        assertEquals("13600136000", UserUtils.currentUser!!.phone)
        assertEquals("136****6000", (after.binding as AccountSettingBinding).phoneText.text.toString())
    }

    @Test
    fun weChatIsBoundFromAccountSettings() {
        // Set before the binding click; the openid and nickname asserted below are these same
        // values.
        System.setProperty("wechat.openid", "wx-open-10001")
        System.setProperty("wechat.unionid", "wx-union-10001")
        System.setProperty("wechat.nickname", "张明微信")
        val tab = signedInMineTab("13800138000", "abc12345")
        val binding = openAccountSettings(tab).binding as AccountSettingBinding
        // Before binding, the account info row is hidden; it appears with the WeChat nickname once
        // bound.
        assertEquals(View.GONE, binding.accountInfoText.visibility)
        binding.wechatText.performClick()
        waitUntil("the binding") { latestToast() == "绑定成功" }
        // The toast can be seen before everything posted with it has run; idling the main looper
        // lets the user and the row update first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wx-open-10001", UserUtils.currentUser!!.openid)
        assertEquals("张明微信", binding.accountInfoText.text.toString())
        assertEquals(View.VISIBLE, binding.accountInfoText.visibility)
    }

    @Test
    fun aBoundWeChatIsUnboundOnceConfirmed() {
        val tab = signedInMineTab("13900139000", "qwe67890")
        val account = openAccountSettings(tab)
        val binding = account.binding as AccountSettingBinding
        // This user starts with WeChat bound, so the row shows a nickname and the click brings up
        // a confirmation dialog.
        assertEquals("李红", binding.accountInfoText.text.toString())
        binding.wechatText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the unbinding") { latestToast() == "解绑成功" }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserUtils.currentUser!!.openid)
        assertEquals(View.GONE, binding.accountInfoText.visibility)
    }

    @Test
    fun deletingTheAccountChecksTheOwnPhonesCodeThenOpensTheFeedbackForm() {
        val tab = signedInMineTab("13800138000", "abc12345")
        (openAccountSettings(tab).binding as AccountSettingBinding).destroyAccountText.performClick()
        val destroy = openNext(AccountDestroyActivity::class.java)
        val binding = destroy.binding as PhoneCodeBinding
        assertEquals(true, binding.tvPhone.text.contains("138****8000"))
        binding.tvGetCode.performClick()
        val code = sentCode("13800138000", null)
        // Waiting for the answer's toast makes sure the send has finished before a code is typed.
        waitUntil("the code's answer") { latestToast() == "验证码已发送" }

        // A code certain to differ from the sent one, 000000 or else 111111, must be refused with
        // the page left open.
        binding.etCode.setText(if (code == "000000") "111111" else "000000")
        binding.tvDestroy.performClick()
        waitUntil("the refusal") { latestToast() == "验证码错误或已过期" }
        assertFalse(destroy.isFinishing)

        binding.etCode.setText(code)
        binding.tvDestroy.performClick()
        var form: Intent? = null
        // The feedback form is the next activity started on the application; the predicate keeps
        // it as soon as it appears.
        waitUntil("the feedback form") { shadowOf(destroy.application).nextStartedActivity?.also { form = it } != null }
        assertEquals(H5MainActivity::class.java.name, form!!.component!!.className)
        val url = form!!.getParcelableExtra<H5Param>("params")!!.linkUrl!!
        // The form's link must point at the feedback page and end with source=1.
        assertTrue(url, url.contains("feedback?") && url.endsWith("source=1"))
        assertTrue(destroy.isFinishing)
    }

    @Test
    fun loggingOutFromSettingsForgetsTheUser() {
        val tab = signedInMineTab("13800138000", "abc12345")
        val settings = openSettings(tab)
        val binding = settings.binding as SettingBinding
        assertEquals("退出登录", binding.logoutText.text.toString())
        binding.logoutText.performClick()
        // Logging out clears the current user and turns the row's text back to the login label.
        waitUntil("the logout") { UserUtils.currentUser == null && binding.logoutText.text.toString() == "登录" }
    }

    @Test
    fun theLiteratureMessageSwitchIsSavedWithTheServer() {
        val tab = signedInMineTab("13800138000", "abc12345")
        (openSettings(tab).binding as SettingBinding).noticeText.performClick()
        val notice = openNext(NoticeSettingActivity::class.java)
        val switch = (notice.binding as PrivacySettingBaseBinding).literatureSwitch
        assertFalse(switch.isOn())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The tap is sent as a touch down and up at the switch's centre through
            // dispatchTouchEvent instead of performClick, so the switch sees the same events a
            // finger makes.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, switch.width / 2f, switch.height / 2f, 0))
        }
        // The user's status becomes 1 once the change is saved, and only then is the switch read.
        waitUntil("the switch saved") { UserUtils.currentUser!!.privateMessageStatus == 1 }
        assertTrue(switch.isOn())
    }
}
