/*
 * Marks pending true on each set or post before the value is stored or queued, and registers every
 * observer through LiveDataObserverWrapper together with this LiveData.
 */
package app.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.listener3.LiveDataObserverWrapper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 具备数据-修改标记状态的 LiveData ，适用于对数据修改敏感的场景
 */
class ChangeTrackingLiveData<T> : LiveData<T>() {

    companion object {
        private const val INITIAL_VERSION = 0
    }

    /**
     * 标识变化
     */
    var pending = AtomicBoolean(false)


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
        super.observe(owner, LiveDataObserverWrapper(this, observer))


    public override fun postValue(value: T?) {
        // Setting the flag before delegating means it is already true when observers receive the
        // new value.
        pending.set(true)
        super.postValue(value)
    }

    public override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
