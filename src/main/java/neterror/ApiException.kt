package neterror

/**
 * A request that failed before a result came back: the code and message the failure is reported
 * with, and what caused it.
 */
class ApiException(
    val code: Int,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
