/*
 * Removal callback with an empty default body, so overriding it is optional.
 */
package app.game.match

interface GameMatchingListener {
    fun onRemoveGameMatchingClick(pos: Int, id: Long) {}
}
