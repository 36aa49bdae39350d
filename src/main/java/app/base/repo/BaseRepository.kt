package app.base.repo

import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.DataStatus
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import neterror.ApiException
import retrofit2.HttpException
import java.io.IOException

/**
 * Base of the repositories: runs their backend calls so that every call ends in a BaseResult
 * whose dataStatus tells success from failure.
 */
open class BaseRepository {

    /**
     * Runs [block] and marks its result: code 200 is success, any other code is an error. A
     * failed call does not throw; it gives an error result with the failure's code and message,
     * and a call that brought no result back gives an error result with neither. Cancelling the
     * caller still cancels the call.
     */
    suspend fun <T> request(block: suspend () -> BaseResult<T>?): BaseResult<T> {
        return try {
            (block() ?: BaseResult()).apply {
                dataStatus = if (code == SUCCESS_CODE) DataStatus.STATE_SUCCESS else DataStatus.STATE_ERROR
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val failure = toApiException(e)
            BaseResult<T>().apply {
                code = failure.code
                msg = failure.message
                dataStatus = DataStatus.STATE_ERROR
                exception = failure
            }
        }
    }

    /**
     * The repositories and view models call [request] under these names as well.
     */
    suspend fun <T> apiCall(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    suspend fun <T> execute(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    suspend fun <T> executeRequest(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    suspend fun <T> safeCall(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    suspend fun <T> safeApiCall(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    suspend fun <T> handleResponse(block: suspend () -> BaseResult<T>?): BaseResult<T> = request(block)

    private fun toApiException(e: Throwable): ApiException = when (e) {
        // The HTTP status is kept as the code, so 401 and the like still read as a lost session.
        is HttpException -> ApiException(e.code(), e.message(), e)
        is JsonParseException -> ApiException(PARSE_ERROR_CODE, "数据解析失败", e)
        is IOException -> ApiException(NETWORK_ERROR_CODE, "网络连接失败，请检查网络", e)
        else -> ApiException(UNKNOWN_ERROR_CODE, e.message, e)
    }

    private companion object {
        const val SUCCESS_CODE = 200
        const val UNKNOWN_ERROR_CODE = -1
        const val NETWORK_ERROR_CODE = -2
        const val PARSE_ERROR_CODE = -3
    }
}
