/*
 * Declares an empty marker interface with no members, so implementing it adds no behavior.
 */
package app.room.notify

interface NotifyMarker
