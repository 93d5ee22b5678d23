/*
 * Carries the integer exp to show as one row in the reward list.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

class RewardExp(val exp: Int)
