/*
 * Makes AbstractFuture's completion methods public, so code in the library group can finish a
 * future by hand with a value, an exception or the outcome of another ListenableFuture.
 */
package androidx.work.impl.utils.futures;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The overrides only delegate to AbstractFuture. The private constructor means instances come only
 * from create().
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class SettableListenableFuture<V> extends AbstractFuture<V> {
    private SettableListenableFuture() {
    }

    // Each call returns a new future that no set, setException or setFuture call has completed
    // yet.
    public static <V> SettableListenableFuture<V> create() {
        return new SettableListenableFuture();
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        // The boolean result reports whether this call decided the future's outcome.
        return super.setFuture(listenableFuture);
    }

    @Override
    public boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public boolean set(@Nullable V v) {
        return super.set(v);
    }
}
