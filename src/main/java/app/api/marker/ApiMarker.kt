/*
 * Declares ApiMarker, an empty interface with no members, usable only as a type tag.
 */
package app.api.marker

interface ApiMarker
