package app.loading

/**
 * Page-state event whose flag defaults to 5, the LOADING and TOAST bits.
 */
data class LoadingBean(var flag: Int = 5, var message: String? = null, var code: Int? = null, var drawable: Int? = null)
