/*
 * Builds a debug screen entirely in code, inside a vertical root layout. At the top, an EditText
 * is paired with a button running NavigateFromInputAction. That action receives the EditText and a
 * Ref that starts out holding the route template. Below them, a ScrollView holds buttons that each
 * fire one fixed action object. onNewIntent also reports incoming intents to the Sensors Data push
 * tracking helper.
 */
package cn.org.dalrifen.module_mine.debug

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.loadstate.HomeTopicAction
import app.loadstate.LiteratureMainAction
import app.loadstate.NavigateFromInputAction
import app.loadstate.PeriodicalTodayUpdateAction
import app.loadstate.ThemeDrugDetailAction
import app.loadstate.ButtonFactory.createTextButton
import app.util.views.dp
import kotlin.jvm.internal.Ref

class DRouteJumpActivity : Activity() {
    /**
     * The lazy views are created on first access, which happens in onCreate after super.onCreate,
     * so the activity can serve as their context.
     */
    private val scrollView by lazy {
        ScrollView(this)
    }
    private val rootLayout by lazy {
        with(LinearLayout(this)) {
            orientation = LinearLayout.VERTICAL
            this
        }
    }

    private val itemsLayout by lazy {
        with(LinearLayout(this)) {
            orientation = LinearLayout.VERTICAL
            this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(rootLayout)

        // This template serves as the input's hint and as the starting value of the Ref given to
        // the navigation action.
        val targetUrl = "/app/app_versionUpdate?rk={}"
        val edittext = EditText(this).apply {
            height = 150.dp
            hint = targetUrl
        }
        rootLayout.addView(edittext)
        // Ref.ObjectRef is a mutable holder, so the action gets a reference whose element can
        // change, not a fixed string.
        rootLayout.addView(
            this.createTextButton(
                "",
                NavigateFromInputAction(edittext, Ref.ObjectRef<String>().apply { element = targetUrl })
            )
        )


        itemsLayout.addView(this.createTextButton("", HomeTopicAction))
        itemsLayout.addView(this.createTextButton("", ThemeDrugDetailAction))
        itemsLayout.addView(this.createTextButton("", LiteratureMainAction))
        itemsLayout.addView(
            this.createTextButton(
                "",
                PeriodicalTodayUpdateAction
            )
        )
        // The action list goes inside the ScrollView, and the ScrollView is added last so it sits
        // below the input row in the vertical root.
        scrollView.addView(itemsLayout)
        rootLayout.addView(scrollView)
    }

    /**
     * Runs the normal new-intent handling first, then passes the intent to the push tracking
     * helper.
     */
    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
