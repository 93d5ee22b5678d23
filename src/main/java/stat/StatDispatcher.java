package stat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands each stat to its reporter, one instance of each reporter class for the whole app. */
public final class StatDispatcher {
    public interface Reporter<T> {
        void report(T stat);
    }

    private static final Map<Class<?>, Reporter<?>> reporters = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void dispatch(Class<? extends Reporter<T>> type, T stat) {
        Reporter<T> reporter = (Reporter<T>) reporters.computeIfAbsent(type, key -> {
            try {
                return (Reporter<?>) key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no reporter " + key.getName(), e);
            }
        });
        reporter.report(stat);
    }
}
