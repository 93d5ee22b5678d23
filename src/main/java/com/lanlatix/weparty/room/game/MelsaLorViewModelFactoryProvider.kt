/*
 * Creates a fresh RoomAttrViewModelFactory whenever invoked; no factory instance is cached between
 * calls.
 */
package com.lanlatix.weparty.room.game

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

private object MelsaLorViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke() = RoomAttrViewModelFactory()
}
