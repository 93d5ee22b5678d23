/*
 * Turns a service interface into a dynamic proxy whose method calls become socket service calls
 * built from the call factory and converter factory. Each reflected interface method is parsed
 * once through SocketServiceMethod.create and cached, so repeated calls reuse it. The Builder
 * fills in an empty call factory and a string converter when none are set. Typical use is to build
 * a SocketFit, call create once per interface, and then invoke the returned proxy's methods.
 */
package socket

import com.lanlatix.frame.network.socket.method.ServiceInvoker as IServiceMethod
import com.lanlatix.frame.network.socket.method.SocketServiceMethod
import app.network.converter.Converter
import app.network.converter.StringConverter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import network.socket.EmptySocketCall
import network.socket.SocketCall

/**
 *  Socket服务代理类
 */
class SocketFit(private val callFactory: SocketCall.CallFactory, private val converterFactory: Converter.ConverterFactory) {

    /**
     * This cache is keyed by the reflected Method, and the concurrent map allows lookups without
     * taking a lock.
     */
    private val serviceMethodCache = ConcurrentHashMap<Method, IServiceMethod<*>>()

    fun <T> create(service: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            service.classLoader, arrayOf(service),
            object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    // Reflection passes null for methods with no arguments, so an empty array
                    // keeps both invoke paths uniform.
                    val callArgs: Array<out Any> = args ?: emptyArray<Any>()
                    // If the method is a method from Object then defer to normal invocation.
                    return if (method.declaringClass == Any::class.java) {
                        method.invoke(this, *callArgs)
                    } else {
                        loadServiceMethod<Any>(method).invoke(callArgs)
                    }
                }
            }
        ) as T
    }

    private fun <T> loadServiceMethod(method: Method): IServiceMethod<T> {
        val result = serviceMethodCache[method] as IServiceMethod<T>?
        if (result != null) return result

        // On a cache miss, the lock and a second lookup ensure only one service method is created
        // and stored per Method, even when threads race.
        synchronized(serviceMethodCache) {
            @Suppress("UNCHECKED_CAST")
            return serviceMethodCache[method] as IServiceMethod<T>? ?: (SocketServiceMethod.create<Any, T>(callFactory, converterFactory, method) as IServiceMethod<T>).also { serviceMethodCache[method] = it }
        }
    }

    /**
     * Both setters are optional and return the builder for chaining. build() substitutes a default
     * for any factory left unset.
     */
    class Builder {

        private var callFactory: SocketCall.CallFactory? = null

        private var converterFactory: Converter.ConverterFactory? = null

        fun setCallFactory(callFactory: SocketCall.CallFactory): Builder {
            this.callFactory = callFactory
            return this
        }

        fun setConverterFactory(converterFactory: Converter.ConverterFactory): Builder {
            this.converterFactory = converterFactory
            return this
        }

        fun build(): SocketFit {
            val finalCallFactory = callFactory ?: EmptySocketCall.EmptyCallFactory()
            val finalConverterFactory = converterFactory ?: StringConverter.StringConverterFactory()
            return SocketFit(finalCallFactory, finalConverterFactory)
        }

    }

}
