/*
 * Declares an empty listener interface that has no members to implement.
 */
package app.rocket.callback

interface RocketEventListener {
}
