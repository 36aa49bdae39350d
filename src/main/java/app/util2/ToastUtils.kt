/*
 * Shows a toast through the Toaster library by writing straight into its static fields. It
 * installs the style, lazily sets a log interceptor and debug flag, and in debug builds logs where
 * the call came from. The text is then posted to the library's strategy handler after 200 ms,
 * replacing any toast still waiting, so only the last of several quick calls appears. Toaster must
 * already be initialized with a ToastStrategy, or the casts fail.
 */
package app.util2

import android.content.pm.ApplicationInfo
import android.os.Message
import android.util.Log
import android.widget.TextView
import java.lang.reflect.Modifier
import app.util3.ResourceUtils
import com.hjq.toast.ToastLogInterceptor
import com.hjq.toast.ToastStrategy
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle

object ToastUtils {

    /** The utility itself, for callers that reach it through an instance. */
    @JvmStatic val instance: ToastUtils get() = this

    fun showToast(res: Int, style: IToastStyle<TextView> = BlackToastStyle()) {
        showToast(ResourceUtils.getString(res), style)
    }

    fun showToast(msg: String?, style: IToastStyle<TextView> = BlackToastStyle()) {
        if (msg == null) return
        // The style is applied before the empty check, so an empty message still changes the style
        // used by later toasts.
        Toaster.sToastStyle = style
        (Toaster.sToastStrategy as ToastStrategy).toastStyle = style
        if (msg.isEmpty()) return
        if (Toaster.sToastInterceptor == null) Toaster.sToastInterceptor = ToastLogInterceptor()
        // Computed once from the app's FLAG_DEBUGGABLE flag and then cached in Toaster.
        if (Toaster.sDebugMode == null) Toaster.sDebugMode = 0 != Toaster.sApplication.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (Toaster.sDebugMode == true) {
            // 在堆栈中找到调用方并打印其位置
            val elements = Throwable().stackTrace
            for (element in elements) {
                val lineNumber = element.lineNumber
                // Frames without a line number are skipped. The first remaining frame whose class
                // is not part of the toast machinery, an interface or an abstract class is logged
                // as file:line, and the search stops.
                if (lineNumber > 0) {
                    val callClassName = element.className
                    try {
                        val thisClass = ToastLogInterceptor::class.java
                        val callClass = Class.forName(callClassName)
                        if (thisClass == callClass ||    // 排除堆栈中的 ToastLogInterceptor 类
                            Toaster::class.java == callClass ||    // 排除堆栈中的 Toaster 类
                            ToastUtils::class.java == callClass ||    // 排除堆栈中的 ToastUtils 类
                            callClass.isInterface ||    // 排除堆栈中的接口
                            Modifier.isAbstract(callClass.modifiers)    // 排除堆栈中的抽象类
                        ) continue
                        Log.i("ToastUtils", "(" + element.fileName + ":" + lineNumber + ") " + msg.toString())
                        break
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // 取消未显示的消息，延迟200ms后显示当前 Toast
        val toast = Toaster.sToastStrategy as ToastStrategy
        // Message code 1 is the one posted below, so removing it drops a toast queued less than
        // 200 ms ago.
        toast.removeMessages(1)
        val message = Message.obtain()
        message.what = 1
        message.obj = msg
        toast.sendMessageDelayed(message, 200L)
    }
}
