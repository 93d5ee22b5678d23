/*
 * Pairs a saved file path with its animation type as an integer code.
 */
package com.lanlatix.weparty.effect

data class EffectSaveResource(
    val savePath: String,
    val animType: Int
)
