/*
 * Sealed parent of Rank2Result, Rank3Result and Rank4Result, with no members.
 */
package com.lanlatix.weparty.uno.data

sealed class RankResult {

}
