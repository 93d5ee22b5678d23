package com.lanlatix.weparty.store.data

/** Why a store page shows its one placeholder row. */
enum class StoreListErrorEmptyType { ListEmpty, NetError }
