package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

/**
 * Return type of s5SS55s55(). SSSsS_2 returns s55_2 from that method.
 */
public interface sss55SSsS5_2 extends Executor {
    boolean ss5s5s();
}
