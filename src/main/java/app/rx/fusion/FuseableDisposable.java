package app.rx.fusion;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 一个具备异步融合能力的disposable
 * 允许其获取一个队列
 *
 * @param <R> 队列元素的类型
 */
public interface FuseableDisposable<R> extends FuseableQueue<R>, Disposable {
}
