package com.lanlatix.weparty.couple.data

/** A two-colour linear gradient at [angleInDegrees]. */
data class GradientSpec(val startColor: Int, val endColor: Int, val angleInDegrees: Int)
