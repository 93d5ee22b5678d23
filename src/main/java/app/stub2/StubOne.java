/*
 * Final class with an empty body, so it has no state or behavior.
 */
package app.stub2;

public final class StubOne {
}
