/*
 * Singleton factory returning a new MessageViewModelFactory on every call, wherever a
 * ViewModelProvider.Factory is requested.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory

internal object MessageViewModelInitializer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MessageViewModelFactory()
    }
}
