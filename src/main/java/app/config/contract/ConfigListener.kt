/*
 * Callbacks that receive either a changed config key or a ServerError update.
 */
package app.config.contract

import com.lanlatix.frame.frame.BaseListener
import platform.ServerError

interface ConfigListener : BaseListener {

    fun onKeyChanged(key: String)

    fun onUpdate(error: ServerError)
}
