/*
 * Final class with no members; instances carry no data or behavior.
 */
package app.stub2;

public final class StubTwo {
}
