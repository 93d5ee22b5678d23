/*
 * Returns a new RoomAttrViewModelFactory per invocation, fitting anywhere a Function0 producing a
 * ViewModelProvider.Factory is expected.
 */
package com.lanlatix.weparty.room.game

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

private object MemberViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return RoomAttrViewModelFactory()
    }
}
