package app.retrofit

import ah.v_2
import zj.a0_2
import zj.u_2
import zj.z_2
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

/**
 * Holds a0_2 in the mutable retrofit field; create fails until that field is set.
 */
class RetrofitClient {

    @JvmField
    var retrofit: a0_2? = null

    fun <T> create(service: Class<T>): T {
        // Every create call checks for a0_2 first, so setting the field later still works for
        // later calls.
        val retrofit = this.retrofit
            ?: throw v_2("Retrofit必须初始化")

        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // ArrayDeque 双端队列
        val visited = ArrayDeque<Class<*>>(1)
        // 在队尾添加元素
        visited.add(service)
        // Breadth-first walk over the service and all of its superinterfaces. A generic interface
        // anywhere in that tree is rejected, not just on the service itself.
        while (!visited.isEmpty()) {
            val candidate = visited.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ").append(candidate.name)
                if (candidate != service) {
                    message.append(" which is an interface of ").append(service.name)
                }
                // 抛出一个异常，并输出一个字符串
                throw IllegalArgumentException(message.toString())
            }

            Collections.addAll(visited, *candidate.interfaces)
        }

        // When retrofit.g is true, retrofit.b runs here for every declared method except static
        // ones, and except default ones when u_2.c.a is true.
        if (retrofit.g) {
            for (method in service.declaredMethods) {
                if (!(u_2.c.a && method.isDefault) &&
                    !Modifier.isStatic(method.modifiers)
                ) {
                    retrofit.b(method)
                }
            }
        }

        // The proxy implements only the service interface, and every call on it goes to z_2.
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service), z_2(retrofit, service)) as T
    }

    companion object {
        // 同步懒加载的单例
        private val lazyInstance = lazy {
            RetrofitClient()
        }

        fun getInstance() = lazyInstance.value
    }
}
