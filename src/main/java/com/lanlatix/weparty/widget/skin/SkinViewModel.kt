/*
 * Keeps the latest SkinStyleEvent in LiveData for observers. Unlike SkinResourceViewModel, it
 * publishes every update through postValue, even on the main thread.
 */
package com.lanlatix.weparty.widget.skin

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class SkinViewModel : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatcher.coroutineDispatcher()

    @CallSuper
    fun onEntityUpdated(entity: SkinStyleEvent){
        // Because of postValue, value still returns the previous event until the posted update
        // runs, and quick repeated updates may reach observers only as the last one.
        mutableEntity.postValue(entity)
    }


    private val mutableEntity: MutableLiveData<SkinStyleEvent> = MutableLiveData()

    /**
     * 皮肤资源
     * */
    val entity: LiveData<SkinStyleEvent> = mutableEntity

    /** The current style event; setting it publishes it through [onEntityUpdated]. */
    var value: SkinStyleEvent?
        get() = mutableEntity.value
        set(value) { value?.let { onEntityUpdated(it) } }
}
