/*
 * Receives taps on a plus icon, identified by its position.
 */
package app.room.member

/**
 * 加号点击接口
 */
interface PlusClickListener {
    fun plusIcClick(position: Int)
}
