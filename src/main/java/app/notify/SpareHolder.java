/*
 * Final class with no members; it declares nothing to call.
 */
package app.notify;

public final class SpareHolder {
}
