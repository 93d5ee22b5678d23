/*
 * Supplies a new RoomAttrViewModelFactory on each call, usable as a lazy ViewModel factory
 * producer.
 */
package com.lanlatix.weparty.room.game

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

private object MelsaLorCenterViewModelFactoryProvider: Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = RoomAttrViewModelFactory()
}
