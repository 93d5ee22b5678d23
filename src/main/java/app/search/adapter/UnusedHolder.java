/*
 * Empty final class with no fields, methods or state.
 */
package app.search.adapter;

public final class UnusedHolder {
}
