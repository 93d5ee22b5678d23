/*
 * An empty final class that holds no state and defines no behaviour.
 */
package app.stub;

public final class Placeholder {}
