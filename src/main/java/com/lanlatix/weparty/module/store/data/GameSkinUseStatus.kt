package com.lanlatix.weparty.module.store.data

/** A game skin good's state for the user (StoreGoodsInfo.gameSkinUseStatus). */
enum class GameSkinUseStatus(val status: Int) {
    NotReceived(0),
    Received(1),
    Using(2)
}
