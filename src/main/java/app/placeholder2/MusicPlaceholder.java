/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.placeholder2;

public final class MusicPlaceholder {

}
