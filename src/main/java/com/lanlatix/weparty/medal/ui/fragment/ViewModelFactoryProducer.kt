/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws while the
 * fragment is detached, so call this only once it is attached.
 */
package com.lanlatix.weparty.medal.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
