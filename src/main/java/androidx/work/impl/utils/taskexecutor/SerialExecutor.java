package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

/**
 * Return type of s5SS55s55(). SSSsS_2 returns SerialExecutorImpl from that method.
 */
public interface SerialExecutor extends Executor {
    boolean hasPendingTasks();
}
