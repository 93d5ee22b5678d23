/*
 * Empty final class declaring no fields, constructors or methods of its own.
 */
package app.stub2;

public final class StubThree {
}
