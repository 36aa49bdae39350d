package app.exception

/**
 * Desc app异常类
 */
class AppException(message: String) : Throwable(message)
