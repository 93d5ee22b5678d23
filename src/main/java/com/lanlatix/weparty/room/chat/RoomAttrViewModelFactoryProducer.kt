/*
 * Creates a new RoomAttrViewModelFactory each time it is invoked, as a no-argument factory
 * supplier. One shared INSTANCE serves all callers, because the supplier itself keeps no state.
 */
package com.lanlatix.weparty.room.chat

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import kotlin.jvm.internal.Lambda

internal class RoomAttrViewModelFactoryProducer :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return RoomAttrViewModelFactory()
    }

    companion object {
        @JvmField
        val INSTANCE = RoomAttrViewModelFactoryProducer()
    }
}
