/*
 * Pairs an effect resource URL with its animation type as an integer code.
 */
package com.lanlatix.weparty.effect

data class EffectResource(
    val resourceUrl: String,
    val animType: Int
)
