/*
 * Builds a new MessageViewModelFactory per call, the same factory type that
 * MessageViewModelInitializer returns.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory

internal object SessionDetailViewModelInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MessageViewModelFactory()
    }
}
