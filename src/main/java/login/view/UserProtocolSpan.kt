/*
 * Clickable span for the user agreement link that routes a click to the H5 service with the
 * agreement URL and title. The login activity is reachable only through a weak reference, so a
 * collected activity yields a null context for the H5 start call. Drawing replaces the default
 * link look with a fixed color, medium sans-serif typeface, no underline and no shadow.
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

class UserProtocolSpan(val activityRef: WeakReference<LoginActivity>) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        startRoute(activityRef.get())

        // Tracked after the page start is requested, on every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    private fun startRoute(context: Context?) {
        val web = H5Param(
            WebLinks.userAgreementUrl(),
            getString(R.string.common_user_protocol)
        )
        ServiceRouter.getInstance().getService(IH5Service::class.java).start(context, web)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Called first so that the color, underline and typeface set below replace its default
        // link styling.
        super.updateDrawState(ds)
        ds.color = getColor(R.color.color_003A6F)
        ds.isUnderlineText = false
        ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        ds.clearShadowLayer()
    }
}
