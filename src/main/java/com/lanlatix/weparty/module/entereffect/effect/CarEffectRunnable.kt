/*
 * Captures the arguments of one CarEffectView.animate call so that it can be posted as a Runnable;
 * finished is a shared mutable flag.
 */
package com.lanlatix.weparty.module.entereffect.effect

import kotlin.jvm.internal.Ref

class CarEffectRunnable(
    val view: CarEffectView,
    val fromValue: Float?,
    val toValue: Float?,
    val duration: Long?,
    val delay: Long,
    val finished: Ref.BooleanRef
) : Runnable {
    override fun run() {
        CarEffectView.animate(view, fromValue, toValue, duration, delay, finished)
    }
}
