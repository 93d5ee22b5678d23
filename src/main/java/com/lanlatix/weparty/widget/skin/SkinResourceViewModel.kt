/*
 * Keeps the latest SkinEntity for one resource type in LiveData and publishes updates from any
 * thread. updateEntity and the value setter both go through postEntity. On the main thread it sets
 * the value at once, so a read right after an update sees the new entity.
 */
package com.lanlatix.weparty.widget.skin

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.isMainThread
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class SkinResourceViewModel(val resourceType: SkinResourceType) : CoroutineScope {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other
     * coroutines.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatcher.coroutineDispatcher()

    @CallSuper
    fun updateEntity(entity: SkinEntity) {
        postEntity(entity)
    }

    private val mutableEntity: MutableLiveData<SkinEntity> = MutableLiveData()

    /**
     * 皮肤实体
     * */
    val entity: LiveData<SkinEntity> = mutableEntity

    /** The current skin entity; setting it publishes it as [updateEntity] does. */
    var value: SkinEntity?
        get() = mutableEntity.value
        set(value) { value?.let { updateEntity(it) } }

    fun postEntity(entity: SkinEntity) {
        if (isMainThread()) {
            mutableEntity.value = entity
        } else {
            // Off the main thread the update is delivered later on the main thread, and if several
            // posts come before it runs, only the last is delivered.
            mutableEntity.postValue(entity)
        }
    }
}
