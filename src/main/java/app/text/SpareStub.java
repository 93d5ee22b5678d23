/*
 * Empty final class; it defines no fields, methods or behavior.
 */
package app.text;

public final class SpareStub {
}
