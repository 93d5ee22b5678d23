package app.rx.fusion;

import provider.ValueProvider;

@FunctionalInterface
public interface ValueSupplier<T> extends ValueProvider<T> {

    @Override
    T get();
}
