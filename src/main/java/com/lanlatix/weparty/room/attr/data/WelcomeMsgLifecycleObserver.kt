/*
 * Registers a launcher for the welcome-message settings screen when the observed owner reaches
 * ON_CREATE. It passes each parsed result to the subclass's onWelcomeMsgResult. The observer must
 * be added to a lifecycle before launch is used; an earlier launch logs a warning and returns.
 */
package com.lanlatix.weparty.room.attr.data

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.log.AppLogger

abstract class WelcomeMsgLifecycleObserver(private val registry: ActivityResultRegistry) :
    LifecycleEventObserver {

    lateinit var welcomeMsgLauncher: ActivityResultLauncher<String?>
    /**
     * This flag guards launch, because reading welcomeMsgLauncher before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private var registered = false

    private fun register(owner: LifecycleOwner) {
        // Binding to owner lets the registry drop the callback when that lifecycle is destroyed.
        welcomeMsgLauncher = registry.register(
            "WelcomeMsgSetting",
            owner,
            WelcomeMsgSettingContract()
        ) { result: WelcomeMsgSettingResult ->
            onWelcomeMsgResult(result)
        }
        registered = true
    }

    fun launch(msg: String?) {
        if (!registered) {
            AppLogger.logWarnText("tag_room", "WelcomeMsgLifecycleObserver launch fail, for not register")
            return
        }
        welcomeMsgLauncher.launch(msg)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Registering at ON_CREATE meets the registry's rule that lifecycle-bound
                // registration must happen before the owner is STARTED.
                register(source)
            }
            else -> {}
        }
    }

    abstract fun onWelcomeMsgResult(result: WelcomeMsgSettingResult)
}
