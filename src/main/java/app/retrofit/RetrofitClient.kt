package app.retrofit

import retrofit2.Retrofit
import java.util.ArrayDeque
import java.util.Collections

/**
 * Holds the Retrofit in the mutable retrofit field; create fails until that field is set.
 */
class RetrofitClient {

    @JvmField
    var retrofit: Retrofit? = null

    fun <T> create(service: Class<T>): T {
        // Every create call checks for the Retrofit first, so setting the field later still works for
        // later calls.
        val retrofit = this.retrofit
            ?: throw IllegalStateException("Retrofit必须初始化")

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

        // Retrofit's own create loads every declared method up front when validateEagerly is set
        // (static ones and, on Java 8 platforms, default ones excepted) and returns the proxy that
        // implements only the service interface and sends every call through Retrofit.
        return retrofit.create(service)
    }

    companion object {
        // 同步懒加载的单例
        private val lazyInstance = lazy {
            RetrofitClient()
        }

        fun getInstance() = lazyInstance.value
    }
}
