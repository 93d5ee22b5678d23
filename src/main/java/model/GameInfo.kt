package model

import com.lanlatix.weparty.module.room.data.MelsaLorInfo

/** A room game's info as the cocos game view models hand it on: the room's [MelsaLorInfo]. */
typealias GameInfo = MelsaLorInfo
