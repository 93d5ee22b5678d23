/*
 * Holds the text of one heading row in the reward list.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

data class FamilyRewardTopTitle(val title: String)
