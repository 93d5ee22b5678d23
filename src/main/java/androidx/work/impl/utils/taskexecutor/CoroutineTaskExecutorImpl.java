/*
 * Wraps one supplied Executor in a SerialExecutorImpl and builds the coroutine dispatcher from
 * that same wrapper. Coroutine work and executeOnTaskThread therefore both go through one serial
 * executor. Main-thread work is posted to a Handler bound to the main Looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CoroutineTaskExecutorImpl implements CoroutineTaskExecutor {
    public final CoroutineDispatcher taskDispatcher;
    // Binding to Looper.getMainLooper() lets the handler be created on any thread, not only the
    // main one.
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    // Each execute call posts the runnable to the main looper's queue, so it runs later on the
    // main thread, even when the caller is already on the main thread.
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable runnable) {
            CoroutineTaskExecutorImpl.this.mainThreadHandler.post(runnable);
        }
    };
    public final SerialExecutorImpl backgroundExecutor;

    public CoroutineTaskExecutorImpl(@NonNull Executor executor) {
        this.backgroundExecutor = new SerialExecutorImpl(executor);
        // The dispatcher is built from backgroundExecutor, so that field must be assigned first.
        this.taskDispatcher = ExecutorsKt.from(this.backgroundExecutor);
    }

    @Override
    @NonNull
    public CoroutineDispatcher getTaskCoroutineDispatcher() {
        return this.taskDispatcher;
    }

    // Runs the runnable on the serial task executor.
    @Override
    public void executeOnTaskThread(Runnable runnable) {
        CoroutineTaskExecutorDefaults.executeOnTaskThread(this, runnable);
    }

    @Override
    @NonNull
    public SerialExecutorImpl getSerialTaskExecutor() {
        return this.backgroundExecutor;
    }

    @Override
    @NonNull
    public Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }
}
