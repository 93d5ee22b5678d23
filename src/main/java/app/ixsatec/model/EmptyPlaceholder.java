/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package app.ixsatec.model;

public final class EmptyPlaceholder {
}
