package util.invoker

import kotlin.reflect.KProperty

/**
 * 调用者接口
 */
interface Invoker<T, V> {

    /**
     * 执行调用者, 并返回结果
     * @param arg 调用参数
     * @param property 调用属性
     */
    fun invoke(arg: T, property: KProperty<*>): V
}
