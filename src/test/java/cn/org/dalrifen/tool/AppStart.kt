package cn.org.dalrifen.tool

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app the way Android starts it, in Robolectric, its host here:
 * the backend stand-in on loopback, the manifest's Application, then the launcher activity up to
 * resumed. Prints the texts on the screen and saves it as target/start/screen.png. Not one of the
 * tests (the build leaves it out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The backend stand-in, and the app pointed at it.
        System.setProperty("backend.port", System.getProperty("backend.port", "0"))
        BackendServer.start()
        MMKV.defaultMMKV()!!.encode("api_base_url", BackendServer.baseUrl())
        println("== backend stand-in at ${BackendServer.baseUrl()}")

        val launcher = Robolectric.buildActivity(Class.forName(launcherName()).asSubclass(Activity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // -Dstart.accept=true: agree to the policy, as a user would, and let the splash go on.
        if (System.getProperty("start.accept") == "true") {
            ShadowDialog.getLatestDialog()?.let { click(it.window!!.decorView, "同意") }
            repeat(30) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // -Dstart.main=true as well: follow the splash, after its ad, to the page it opens.
        var shown: Activity = launcher
        if (System.getProperty("start.main") == "true") {
            val next = (1..100).firstNotNullOfOrNull {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(launcher).nextStartedActivity
            }
            if (next != null) shown = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        val screen = shown.window.decorView
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        println("== ${shown.javaClass.name} is ${if (shown.isFinishing) "finishing" else "resumed"}")
        texts(screen).forEach { println("screen: $it") }
        dialog?.let { texts(it).forEach { t -> println("dialog: $t") } }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val png = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${png.absolutePath}")
        BackendServer.stop()
    }

    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun launcherName(): String {
        val manifest = File("src/main/AndroidManifest.xml").readText()
        val launcher = manifest.substring(0, manifest.indexOf("android.intent.category.LAUNCHER"))
        val name = Regex("<activity[^>]*android:name=\"([^\"]+)\"").findAll(launcher).last().groupValues[1]
        return if (name.startsWith(".")) "cn.org.dalrifen.tool$name" else name
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
