package r3

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.base.BaseApplication
import app.util3.ResourceUtils

/*
 * Short forms for reading resources, toasting them and observing LiveData from a screen.
 */

/** Calls [block] with each value while this owner is at least started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, block: (T) -> Unit) =
        ResourceUtils.observeLiveData(this, liveData, block)

fun resString(@StringRes resId: Int): String = ResourceUtils.getString(resId)

fun getResString(@StringRes resId: Int): String = ResourceUtils.getString(resId)

fun getStringRes(@StringRes resId: Int): String = ResourceUtils.getString(resId)

fun Int.toResString(): String = ResourceUtils.getString(this)

/** The string [resId] with [args] put into its placeholders. */
fun formatString(@StringRes resId: Int, vararg args: Any?): String =
        BaseApplication.getInstance().resources.getString(resId, *args)

fun getColorRes(@ColorRes resId: Int): Int = ResourceUtils.getColor(resId)

fun getResColor(@ColorRes resId: Int): Int = ResourceUtils.getColor(resId)

/** Shows the string resource this id names as a toast. */
fun Int.toastRes() = ResourceUtils.showToastRes(this)
