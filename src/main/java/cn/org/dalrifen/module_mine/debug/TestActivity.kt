/*
 * Builds a debug menu in code: a ScrollView wrapping a vertical LinearLayout of buttons. Each
 * button is made by createTextButton and bound to one action. Actions that are constructed take
 * this activity as their argument, while PdfDetailAction and ExchangePrizeAction are passed as
 * they are. No layout resource is involved.
 */
package cn.org.dalrifen.module_mine.debug

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.loadstate.ExchangePrizeAction
import app.loadstate.OpenDRouteJumpAction
import app.loadstate.OpenDomainSwitchAction
import app.loadstate.OpenLoadsirDemoAction
import app.loadstate.PdfDetailAction
import app.loadstate.ShowFragmentDialogAction
import app.loadstate.ShowToastAction
import app.loadstate.ButtonFactory.createTextButton

class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scrollView = ScrollView(this)

        // Buttons appear on screen top to bottom in the order they are added here.
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL

            addView(
                this@TestActivity.createTextButton(
                    "",
                    OpenDomainSwitchAction(this@TestActivity)
                )
            )

            addView(
                this@TestActivity.createTextButton(
                    "",
                    OpenLoadsirDemoAction(this@TestActivity)
                )
            )
            addView(this@TestActivity.createTextButton("", PdfDetailAction))
            addView(this@TestActivity.createTextButton("", ExchangePrizeAction))
            addView(this@TestActivity.createTextButton("", ShowToastAction(this@TestActivity)))
            addView(this@TestActivity.createTextButton("", OpenDRouteJumpAction(this@TestActivity)))
            addView(this@TestActivity.createTextButton("", ShowFragmentDialogAction(this@TestActivity)))
        }

        // The ScrollView takes the layout as its single child and then becomes the whole content
        // view.
        scrollView.addView(layout)

        setContentView(scrollView)
    }
}
