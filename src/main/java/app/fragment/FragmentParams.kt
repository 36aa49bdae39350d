package app.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The arguments key a fragment's page parameters travel under, as the activities' "params" extra.
 */
const val KEY_FRAGMENT_PARAMS = "params"

/**
 * Hands [params] to the fragment through its arguments, keeping arguments already set. Null
 * params leave the arguments as they are (null when none were set).
 */
fun Fragment.putParams(params: Parcelable?) {
    if (params == null) {
        return
    }
    val args = arguments ?: Bundle()
    args.putParcelable(KEY_FRAGMENT_PARAMS, params)
    arguments = args
}

/**
 * The parameters put with [putParams], or null when there are none or they are of another type.
 */
fun <T : Parcelable> Fragment.getParams(key: String = KEY_FRAGMENT_PARAMS): T? {
    @Suppress("UNCHECKED_CAST")
    return arguments?.getParcelable<Parcelable>(key) as? T
}
