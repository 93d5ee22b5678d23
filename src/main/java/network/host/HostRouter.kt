/*
 * Contract for choosing a request host, recording and clearing its failures, mapping a host to its
 * replacement, and resetting all cached state.
 */
package network.host

import com.lanlatix.frame.network.data.HostError

internal interface HostRouter {
    /**
     * 选出本轮请求使用的host
     */
    fun getHost(): String

    /**
     * 标记host请求失败
     */
    fun markHostError(host: String, error: HostError)

    /**
     * 清除host的错误计数
     */
    fun clearHostError(host: String)

    /**
     * host替换
     */
    fun getReplaceHost(oldHost: String): String

    /**
     * 清空所有缓存
     */
    fun clear()
}
