/*
 * Lets a ranking holder report whether diamonds should show; the default is no.
 */
package com.lanlatix.weparty.rank.binder

interface RankDiamondAware {
    fun needShowDiamond(): Boolean = false
}
