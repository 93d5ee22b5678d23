/*
 * Sealed base for ranking rows; subclasses must share its package and module.
 */
package com.lanlatix.weparty.ludo.data

sealed class BaseRankResult
