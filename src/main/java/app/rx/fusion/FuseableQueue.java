package app.rx.fusion;

/**
 * 具备异步融合能力的队列
 *
 * @param <T> 元素的类型
 */
public interface FuseableQueue<T> extends SimpleQueue<T> {

    /**
     * 请求融合
     *
     * @param requestedFusionMode 请求的融合模式
     * @return 实际协商的模式
     */
    int requestFusion(int requestedFusionMode);

}
