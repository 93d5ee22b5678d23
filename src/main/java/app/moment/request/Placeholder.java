/*
 * Declares an empty final class with no members or behavior.
 */
package app.moment.request;

public final class Placeholder {
}
