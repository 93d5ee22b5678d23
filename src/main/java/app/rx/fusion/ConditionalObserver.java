package app.rx.fusion;

/**
 * 一个具备条件的观察者
 *
 * @param <T> 元素的类型
 */
public interface ConditionalObserver<T> extends io.reactivex.rxjava3.core.Observer<T> {

    /**
     * 尝试分配一个元素
     * @param t 元素
     * @return true表明已经成功分配
     */
    boolean tryOnNext(T t);

}
