/*
 * Holds the heading text shown above the top contribution rows.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

data class TopContributionTitle(val title: String)
