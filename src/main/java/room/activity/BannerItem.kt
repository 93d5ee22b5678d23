/*
 * Marks room activity items that can be shown as banners.
 */
package room.activity

interface BannerItem: RoomActivityItem
