package app.adapter2

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds items of type [T] to view holders of type [VH].
 */
abstract class ItemBinder<T, VH : BaseViewHolder> {

    /**
     * Created on first access with no locking, so read it from one thread only.
     */
    val headerItems: ArrayList<Any> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    /**
     * Same lock-free lazy creation as the header list.
     */
    val footerItems: ArrayList<Any> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    /**
     * Context this binder is attached to; null until it has been attached.
     */
    @JvmField
    var context: Context? = null

    /**
     * Return the [Context] this binder is attached to.
     */
    fun getContext(): Context = context ?: error(
        """
        This $this has not been attached to BaseBinderAdapter yet.
                            You should not call the method before onCreateViewHolder().
        """.trimIndent()
    )

    /**
     * Binds [data] to [holder].
     */
    abstract fun convert(holder: VH, data: T)


    /**
     * Each call must return a new holder for the parent.
     */
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): VH
}
