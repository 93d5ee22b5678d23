/*
 * Single-method contract for anything that can be asked to refresh itself.
 */
package app.superadmin.punish

interface Refreshable {
    fun refresh()
}
