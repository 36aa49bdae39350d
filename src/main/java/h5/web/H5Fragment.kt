/*
 * Loads the H5 link page through H5Fragment2, reloads it after a login and pads its root view
 * below the status bar.
 */
package h5.web

import android.os.Bundle
import android.view.View
import app.fragment.putParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.org.dalrifen.module_api.h5.params.H5Param
import event.LoginEvent
import app.text.WebLinks

class H5Fragment : H5Fragment2() {

    override fun loginSuccess(event: LoginEvent) {
        // Reload the web page after login.
        getWebView().reloadForBlankScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attach the H5 link as the page parameter.
        val url = WebLinks.h5LinkUrl

        // Placed before super.onCreate so the H5Param is already attached when the base class's
        // onCreate runs.
        putParams(
            H5Param(url)
        )

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the content below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            // Returning the insets unconsumed lets child views still receive them; only the top
            // padding changes.
            insets
        }
    }
}
