/*
 * Declares a singleton BannerItem with no state, so every reference is the same instance.
 */
package room.activity

object EmptyBannerItem: BannerItem
