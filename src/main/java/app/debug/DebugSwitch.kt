/*
 * Holds a process-wide debug flag, false until enable() sets it, and this object's canonical class
 * name.
 */
package app.debug

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DebugSwitch {
    @JvmField
    var enabled = false

    @JvmField
    val className = DebugSwitch::class.java.canonicalName

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
