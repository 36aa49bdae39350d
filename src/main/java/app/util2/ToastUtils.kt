package app.util2

import android.content.pm.ApplicationInfo
import android.os.Message
import android.util.Log
import android.widget.TextView
import java.lang.reflect.Modifier
import resources.ResourceUtils
import tc.i_2
import tc.j_2
import tc.k_2
import uc.c_2

object ToastUtils {

    fun showToast(res: Int, style: c_2<TextView> = vc.a_2()) {
        showToast(ResourceUtils.getString(res), style)
    }

    fun showToast(msg: String?, style: c_2<TextView>) {
        if (msg == null) return
        k_2.c = style
        (k_2.b as j_2).d = style
        if (msg.isEmpty()) return
        if (k_2.d == null) k_2.d = i_2()
        if (k_2.e == null) k_2.e = 0 != k_2.a.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        if (k_2.e == true) {
            // 在堆栈中找到调用方并打印其位置
            val elements = Throwable().stackTrace
            for (element in elements) {
                val lineNumber = element.lineNumber
                if (lineNumber > 0) {
                    val callClassName = element.className
                    try {
                        val thisClass = i_2::class.java
                        val callClass = Class.forName(callClassName)
                        if (thisClass == callClass ||    // 排除堆栈中的 i_2 类
                            k_2::class.java == callClass ||    // 排除堆栈中的 k_2 类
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
        val toast = k_2.b as j_2
        toast.removeMessages(1)
        val message = Message.obtain()
        message.what = 1
        message.obj = msg
        toast.sendMessageDelayed(message, 200L)
    }
}
