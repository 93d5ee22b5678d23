/*
 * Mutable state of one ripple circle: its current radius in pixels and its paint alpha, from 0 to
 * 255.
 */
package com.lanlatix.weparty.Ripple

internal data class RippleCircle(var radius: Float, var alpha: Int) {
}
