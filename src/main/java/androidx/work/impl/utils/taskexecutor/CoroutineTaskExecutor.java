/*
 * Declares where library work runs: runnables on a task thread, a coroutine dispatcher, a
 * main-thread executor and a serial task executor.
 */
package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface CoroutineTaskExecutor {
    void executeOnTaskThread(@NonNull Runnable runnable);

    @NonNull
    CoroutineDispatcher getTaskCoroutineDispatcher();

    @NonNull
    Executor getMainThreadExecutor();

    @NonNull
    SerialExecutor getSerialTaskExecutor();
}
