package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

/**
 * Return type of getSerialTaskExecutor(). SSSsS_2 returns SerialExecutorImpl from that method.
 */
public interface SerialExecutor extends Executor {
    boolean hasPendingTasks();
}
