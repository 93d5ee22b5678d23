/*
 * Narrows RxJava's Supplier so that get() declares no checked Throwable.
 */
package app.rx.fusion;

import io.reactivex.rxjava3.functions.Supplier;

@FunctionalInterface
public interface ValueSupplier<T> extends Supplier<T> {

    @Override
    T get();
}
