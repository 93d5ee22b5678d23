package app.rx.fusion;

/**
 * poll不会抛出受检异常
 *
 * @param <T> 元素的类型
 */
public interface SafeQueue<T> extends SimpleQueue<T> {

    /**
     * Narrows SimpleQueue.poll: no throws clause, so callers need no try/catch.
     */
    @Override
    T poll();
}
