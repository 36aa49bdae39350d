package app.loading

import androidx.annotation.IntDef

/**
 * The flags a [LoadingBean] may carry; they are bits, so several can be combined.
 */
@IntDef(
    flag = true,
    value = [LOADING, EMPTY, TOAST, NO_NETWORK, ERROR, CUSTOM, CONTENT, EMPTY_RETRY, DETACHED]
)
@Retention(AnnotationRetention.SOURCE)
annotation class Loading
