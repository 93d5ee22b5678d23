/*
 * Sealed base for rank result entries; subclasses must share its package and module.
 */
package com.lanlatix.weparty.oblanex.data

sealed class RankResult
