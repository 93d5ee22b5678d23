/*
 * Shows loading and asks the view model to close; on any result it dismisses the panel, and it
 * runs closeBlock only on success.
 */
package com.lanlatix.weparty.room.playcenter.util

import com.lanlatix.weparty.room.playcenter.RoomPlayCenterPanelFragment
import platform.ApiResult as Result

fun RoomPlayCenterPanelFragment.closeMelsaLor(closeBlock: () -> Unit) {
    showLoading()
    melsaLorViewModel.close().observe(viewLifecycleOwner) { result ->
        dismiss()
        if (result is Result.Success) {
            closeBlock()
        }
    }
}
