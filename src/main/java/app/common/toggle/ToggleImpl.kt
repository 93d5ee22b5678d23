/*
 * Reports a settable flag as the toggle state; it stays off until enabled is assigned.
 */
package app.common.toggle

/**
 * Toggle impl
 *
 */
class ToggleImpl : Toggle {

     var enabled: Boolean = false
    override fun isEnabled(): Boolean = enabled
}
