/*
 * Adds two text views to the OneLogin SDK's authorization page, registered from the constructor.
 * One is a bold title centered horizontally; the other is a label set at the left edge below it.
 * Each view is keyed by a string id and placed with RelativeLayout params. Their margins are given
 * in dp and converted to pixels by ViewUtils.dpToPx. Nothing is registered until an instance is
 * created.
 */
package login.oneclick

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.RelativeLayout
import android.widget.TextView
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import cn.org.dalrifen.module_login.R
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig

class AuthViewConfigs(val context: Context) {
    /**
     * Resources of the given context, used for the two label strings.
     */
    val resources: Resources = context.resources

    //title展示的位置
    val titleTopMargin = 84

    val subtitleTopMargin = 176

    val switchTopMargin = 246

    val buttonTopMargin = 362

    init {
        // Title registered under "page_title": 24 sp bold black text, centered horizontally,
        // titleTopMargin (84 dp) from the top.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("page_title",
            AuthRegisterViewConfig.Builder()
                .setView(
                    TextView(context).apply {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(
                            ResourceUtils.getColor(
                                R.color.black
                            )
                        )
                        textSize = 24f
                        // Qualified with this@AuthViewConfigs because inside apply a bare
                        // resources would resolve to the TextView's own resources.
                        text = this@AuthViewConfigs.resources.getString(R.string.login_bind_mobile)
                        layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                            )
                            .apply {
                                setMargins(0, ViewUtils.dpToPx(titleTopMargin), 0, 0)
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                            }
                    }
                )
                .setRootViewId(0)
                .build())

        // Label registered under "this_phone": 16 sp bold, 29 dp from the left and 182 dp from the
        // top, below the 84 dp title.
        OneLoginHelper.with().addOneLoginRegisterViewConfig("this_phone",
            AuthRegisterViewConfig.Builder()
                .setView(
                    TextView(context).apply {
                        setTextColor(
                            ResourceUtils.getColor(
                                R.color.black
                            )
                        )

                        typeface = Typeface.DEFAULT_BOLD
                        textSize = 16f
                        text = this@AuthViewConfigs.resources.getString(R.string.login_this_phone)
                        layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                            )
                            .apply {
                                setMargins(
                                    ViewUtils.dpToPx(29),
                                    ViewUtils.dpToPx(182),
                                    0,
                                    0
                                )
                            }
                    }
                )
                .setRootViewId(0)
                .build())
    }
}
