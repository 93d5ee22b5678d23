/*
 * Marker interface with no members, implemented by several payload types here.
 */
package app.room.notify

interface Notification
