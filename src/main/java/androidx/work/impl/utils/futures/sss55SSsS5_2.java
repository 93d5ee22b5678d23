package androidx.work.impl.utils.futures;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The overrides only delegate to AbstractFuture. The private constructor means instances come only
 * from Ss55().
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class sss55SSsS5_2<V> extends AbstractFuture<V> {
    private sss55SSsS5_2() {
    }

    public static <V> sss55SSsS5_2<V> Ss55() {
        return new sss55SSsS5_2();
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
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
