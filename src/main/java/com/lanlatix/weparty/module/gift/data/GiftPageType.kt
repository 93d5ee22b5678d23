package com.lanlatix.weparty.module.gift.data

/**
 * The pages (tabs) of the gift panel.
 */
enum class GiftPageType {
    NORMAL,
    VIP,
    FLAG,
    EXCLUSIVE,
    CUSTOMIZE,
    ACTIVITY,
    BACKPACK
}
