/*
 * Declares an empty interface that the activity and banner classes here implement, either directly
 * or through BannerItem.
 */
package room.activity

interface RoomActivityItem
