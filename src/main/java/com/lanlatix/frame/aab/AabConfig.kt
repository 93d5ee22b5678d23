package com.lanlatix.frame.aab

import android.app.Application
import store.callback.RequestCallback

/** What the feature-module loader needs from the app. */
interface AabConfig {
    val application: Application
    val logger: RequestCallback
}
