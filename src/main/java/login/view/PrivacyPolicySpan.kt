/*
 * Clickable text span that opens the privacy policy page through the H5 service obtained from the
 * service router. The linked text is drawn in a fixed color and medium sans-serif typeface, with
 * no underline and no shadow. The activity is held only through a weak reference, so the span does
 * not keep the login screen reachable; once it is collected, a null context is handed to the H5
 * service.
 */
package login.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import router.ServiceRouter
import app.text.WebLinks
import app.util3.ResourceUtils.Companion.getColor
import app.util3.ResourceUtils.Companion.getString
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_login.R
import cn.org.dalrifen.module_login.module.login.LoginActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.lang.ref.WeakReference

class PrivacyPolicySpan(val activityRef: WeakReference<LoginActivity>) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        startRoute(activityRef.get())

        // Click tracking runs after routing, whether or not the activity was still reachable.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    private fun startRoute(context: Context?) {
        val web = H5Param(
            WebLinks.privacyPolicyUrl(),
            getString(R.string.common_privacy_policy)
        )
        ServiceRouter.getInstance().getService(IH5Service::class.java).start(context, web)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies the default link color and underline; the assignments below
        // override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = getColor(R.color.color_003A6F)
        ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        ds.clearShadowLayer()
    }
}
