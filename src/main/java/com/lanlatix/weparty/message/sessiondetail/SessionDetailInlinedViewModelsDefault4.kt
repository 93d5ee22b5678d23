package com.lanlatix.weparty.message.sessiondetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SessionDetailInlinedViewModelsDefault4(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {

    /**
     * Hands the activity's default factory to the view-model lookup each time it is asked.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
