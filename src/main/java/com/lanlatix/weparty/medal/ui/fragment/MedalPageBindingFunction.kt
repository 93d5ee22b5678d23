/*
 * Turns MedalFragmentPageMedalBinding.bind into a reusable function from an already inflated view
 * to its binding.
 */
package com.lanlatix.weparty.medal.ui.fragment

import android.view.View
import medal.binding.MedalFragmentPageMedalBinding

internal object MedalPageBindingFunction : Function1<View, MedalFragmentPageMedalBinding> {

    override fun invoke(view: View): MedalFragmentPageMedalBinding {
        return MedalFragmentPageMedalBinding.bind(view)
    }


}
