package com.lanlatix.weparty.util

import S5s5ss5S5.Ss5ssSS_2
import SS55.sss55SSsS5_2
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function0

class ViewBindingInvoker(
    private val bindingInflater: Ss5ssSS_2<LayoutInflater, ViewGroup, Boolean, sss55SSsS5_2>,
    private val viewGroup: ViewGroup,
) : Function0<sss55SSsS5_2> {

    /**
     * Inflates a new binding on every call, attached to viewGroup because attachToParent is true.
     */
    override fun invoke(): sss55SSsS5_2 {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return bindingInflater.invoke(layoutInflater, viewGroup, true)
    }
}
