/*
 * Requests all medal page info for a user; refreshShow defaults to false.
 */
package app.medal2

interface MedalPageApi {
    fun getAllMedalPageInfo(userId: Long, refreshShow: Boolean = false)
}
