package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.NonNull;

/**
 * Static helper so every caller reaches the task executor's getSerialTaskExecutor() executor the
 * same way.
 */
public final class CoroutineTaskExecutorDefaults {
    // Runs the runnable on the task executor's serial executor.
    public static void executeOnTaskThread(CoroutineTaskExecutor taskExecutor, @NonNull Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }
}
