/*
 * Sealed root for rank list entries; FamilyRankItemData extends it.
 */
package com.lanlatix.weparty.family.home.rank

sealed class RankItemBase
