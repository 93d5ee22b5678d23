package com.lanlatix.weparty.module.rank.data

/**
 * Why a ranking list shows no rows: it is empty, or it could not be loaded.
 */
enum class RankListErrorEmptyType {
    ListEmpty,
    NetError
}
