/*
 * Empty final class; it declares no members and holds no state.
 */
package app.marker2;

public final class MarkerTwo {
}
