package app.rx.fusion;

/**
 * 一个简化的队列接口
 *
 * @param <T> 元素的类型
 */
public interface SimpleQueue<T> {

    /**
     * 添加一个元素到队列
     * @param value 元素
     * @return true表示成功
     */
    boolean offer(T value);

    /**
     * 移除一个元素
     * @return 移除的元素
     * @throws Throwable 出现异常
     */
    T poll() throws Throwable;

    /** 清空队列 */
    void clear();

    /** {@code true}如果队列是空的 */
    boolean isEmpty();
}
