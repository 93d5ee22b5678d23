package com.lanlatix.weparty.module.operation.activity

/**
 * What a reward (rewardResourceType) gives: goods of the store's kinds (a theme, an avatar frame, a
 * car), a medal, a gift, experience, SVIP points, or VIP of a level from 1 to 6.
 */
enum class ProductTypeConstant(val type: Int) {
    Theme(0),
    AvatarFrame(1),
    Car(2),
    MEDAL(3),
    Gift(6),
    EXP(7),
    SVIP(8),
    VIP1(21),
    VIP2(22),
    VIP3(23),
    VIP4(24),
    VIP5(25),
    VIP6(26);

    companion object {
        /** The VIP level a VIP reward of [type] is bought at; 0 for any other reward. */
        fun getBuyLevel(type: Int): Int = if (type in VIP1.type..VIP6.type) type - VIP1.type + 1 else 0
    }
}
