/*
 * Names each new thread with the factory's name and a running count, and sets its priority; the
 * AtomicInteger keeps counts unique under concurrent calls.
 */
package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named "name-1", "name-2", ... at the given priority. */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        // setPriority throws IllegalArgumentException for priorities outside 1..10.
        thread.setPriority(priority);
        return thread;
    }
}
