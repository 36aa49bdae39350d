/*
 * Shows a scrollable column of domain buttons. The current choice is read once from the default
 * MMKV store under the key "domain", falling back to 2. Each button gets its own
 * MultiClickListener, built from this activity, the button's domain value and 2. The button whose
 * domain matches the stored value has an extra string appended to its title.
 */
package cn.org.dalrifen.module_mine.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import listeners.MultiClickListener

class DomainSwitchActivity : Activity() {
    /**
     * If defaultMMKV() returns null, this value is null, and then no button matches, since an Int
     * never equals null.
     */
    val selectedDomain = MMKV.defaultMMKV()?.decodeInt("domain", 2)

    private fun createDomainButton(context: Context, title: String, domain: Int): Button {
        return Button(context).apply {
            text = if (domain == selectedDomain) title + "" else title
            setOnClickListener(MultiClickListener(this@DomainSwitchActivity, domain, 2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scrollView = ScrollView(this)
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // There are buttons for domains 0 and 2, so with nothing stored the fallback of 2
            // marks the second button.
            addView(createDomainButton(this@DomainSwitchActivity, "", 0))
            addView(createDomainButton(this@DomainSwitchActivity, "", 2))
        }
        scrollView.addView(container)
        setContentView(scrollView)
    }

    companion object {
        const val DEFAULT_DOMAIN = 0
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
