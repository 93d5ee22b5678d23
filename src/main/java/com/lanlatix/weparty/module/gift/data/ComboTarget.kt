package com.lanlatix.weparty.module.gift.data

/**
 * The tier a gift combo has reached, which the send-gift notice greets with its animation
 * (gift.send.svgaFileName). The counts that start each tier are assumed: 10, 30, 66 and 99.
 */
enum class ComboTarget(val minCount: Int) {
    Good(10),
    Great(30),
    Perfect(66),
    Amazing(99);

    companion object {
        /** The highest tier [count] reaches; none below 10. */
        fun fromCount(count: Int): ComboTarget? = entries.lastOrNull { count >= it.minCount }
    }
}
