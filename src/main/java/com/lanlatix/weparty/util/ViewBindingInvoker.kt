/*
 * Adapts a three-argument binding inflater into a no-argument function. Each invoke inflates with
 * attachToParent set to true, so every call adds another view to the held ViewGroup.
 */
package com.lanlatix.weparty.util

import kotlin.jvm.functions.Function3
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function0

class ViewBindingInvoker(
    private val bindingInflater: Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>,
    private val viewGroup: ViewGroup,
) : Function0<ViewBinding> {

    override fun invoke(): ViewBinding {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return bindingInflater.invoke(layoutInflater, viewGroup, true)
    }
}
