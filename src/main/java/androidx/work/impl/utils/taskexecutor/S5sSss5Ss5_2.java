package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.NonNull;

/**
 * Static helper so every caller reaches the task executor's getSerialTaskExecutor() executor the same way.
 */
public final class S5sSss5Ss5_2 {
    // Runs the runnable on the task executor's serial executor.
    public static void sss55SSsS5(s5SS55s55_2 taskExecutor, @NonNull Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }
}
