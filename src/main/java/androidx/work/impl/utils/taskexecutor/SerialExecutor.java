package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

/**
 * Return type of getSerialTaskExecutor(). CoroutineTaskExecutorImpl returns SerialExecutorImpl from that method.
 */
public interface SerialExecutor extends Executor {
    boolean hasPendingTasks();
}
