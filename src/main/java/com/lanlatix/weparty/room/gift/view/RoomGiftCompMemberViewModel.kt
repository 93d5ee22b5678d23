/*
 * Returns a new RoomAttrViewModelFactory on each call, for building view models through
 * ViewModelProvider.
 */
package com.lanlatix.weparty.room.gift.view

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

internal val RoomGiftCompMemberViewModel: () -> ViewModelProvider.Factory = {
    RoomAttrViewModelFactory()
}
