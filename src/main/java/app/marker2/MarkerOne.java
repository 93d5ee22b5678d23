/*
 * Empty final class with no fields or methods, carrying no behavior.
 */
package app.marker2;

public final class MarkerOne {
}
