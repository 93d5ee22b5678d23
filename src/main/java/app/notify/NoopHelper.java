/*
 * Empty static method with no body, result or side effects.
 */
package app.notify;

public final class NoopHelper {
    public static void noop() {
    }
}
