/*
 * Listener told when an action finishes; its single hook has no default body.
 */
package app.medal

import com.lanlatix.frame.frame.BaseListener

interface FrameCallback : BaseListener {
    fun onActionComplete()
}
