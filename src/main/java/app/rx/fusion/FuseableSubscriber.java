package app.rx.fusion;

import org.reactivestreams.Subscriber;

/**
 * 一个具备异步融合能力的subscriber
 * 允许其获取一个队列
 *
 * @param <R> 队列元素的类型
 */
public interface FuseableSubscriber<R> extends FuseableQueue<R>, Subscriber {
}
