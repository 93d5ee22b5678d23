/*
 * Supplies the host activity's ViewModelStore, which scopes ViewModels to the activity rather than
 * to this fragment.
 */
package com.lanlatix.weparty.medal.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
