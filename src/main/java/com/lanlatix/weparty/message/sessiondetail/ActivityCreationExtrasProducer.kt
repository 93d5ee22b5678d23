/*
 * Supplies view-model creation extras on demand, preferring the caller's producer and otherwise
 * the activity's default extras.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall back to the activity
        // default.
        return this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
