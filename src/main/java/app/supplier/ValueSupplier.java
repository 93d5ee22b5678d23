/*
 * Generic interface whose single method get returns a value of type T.
 */
package app.supplier;

public interface ValueSupplier<T> {
    T get();
}
