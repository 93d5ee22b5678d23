/*
 * Declares an empty interface that types may implement as a tag.
 */
package app.marker3

interface AppMarker
