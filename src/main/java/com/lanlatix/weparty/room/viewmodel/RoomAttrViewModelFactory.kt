package com.lanlatix.weparty.room.viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * Builds the room screens' view models (room info, seats, members, chat, game, room list, ...).
 * Each has a no-argument constructor, which the instance factory calls.
 */
class RoomAttrViewModelFactory : ViewModelProvider.NewInstanceFactory()
