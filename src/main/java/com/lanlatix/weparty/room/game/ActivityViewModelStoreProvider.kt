/*
 * Hands out the host activity's ViewModelStore; like any requireActivity call, it throws before
 * attachment.
 */
package com.lanlatix.weparty.room.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
