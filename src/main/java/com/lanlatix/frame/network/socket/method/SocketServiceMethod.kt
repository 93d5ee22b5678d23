/*
 * Turns a reflected service interface method into an invoker that sends a socket call and adapts
 * its result. The Factory checks the method's generic signature, has a request builder parse the
 * method, reads the result type from the continuation parameter, and asks the converter factory
 * for a converter of ApiResult's type argument. At call time, invoke builds a SocketCall from the
 * call factory, the parsed request builder, the converter and the arguments. It then hands that
 * call to adapt, which each subclass implements.
 */
package com.lanlatix.frame.network.socket.method

import api.core.ApiMethod
import net.eltaria.IdentityCallAdapter
import com.lanlatix.frame.network.socket.util.MethodUtils
import com.lanlatix.frame.util.getParameterLowerBound
import com.lanlatix.frame.util.getParameterUpperBound
import com.lanlatix.frame.util.getRawType
import com.lanlatix.frame.util.hasUnresolvableType
import app.network.converter.Converter
import platform.ApiResult
import network.socket.SocketCall
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class SocketServiceMethod<ResponseT, ReturnT> constructor(
    private val method: Method,
    private val callFactory: SocketCall.CallFactory,
    private val requestBuilder: ApiMethod.ApiMethodBase,
    private val converter: Converter<String, ResponseT>,
) : ServiceInvoker<ReturnT> {

    /**
     * Asks the factory for a call on every invocation, and passes the same arguments on to adapt
     * as well.
     */
    override fun invoke(args: Array<out Any>): ReturnT {
        return adapt(callFactory.create(requestBuilder, converter, args), args)
    }

    override fun toString(): String {
        return "method:$method"
    }

    /**
     * Subclasses decide how the created call becomes the value the interface method returns.
     */
    abstract fun adapt(call: SocketCall<ResponseT>, args: Array<out Any>): ReturnT

    companion object Factory {
        fun <ResponseT, ReturnT> create(
            callFactory: SocketCall.CallFactory,
            converterFactory: Converter.ConverterFactory,
            method: Method
        ): SocketServiceMethod<ResponseT, ReturnT> {
            val returnType = method.genericReturnType
            // Return types that still hold a type variable or wildcard are rejected here.
            if (returnType.hasUnresolvableType()) {
                throw MethodUtils.methodError(
                    method,
                    "Method return type must not include a type variable or wildcard: %s",
                    returnType
                )
            }
            // Compared by identity with the class object for primitive void.
            if (returnType === Void.TYPE) {
                throw MethodUtils.methodError(method, "Service methods cannot return void.")
            }
            val requestBuilder = callFactory.createRequestBuilder()
            // The builder parses the method here, before its isSuspend flag is read below.
            requestBuilder.parse(method)
            // Only methods that the builder flags as suspend get past this point.
            if (!requestBuilder.isSuspend) {
                throw MethodUtils.methodError(method, "Service methods cannot suspend.")
            }
            // The last parameter of a suspend method is its continuation; its type argument is the result type.
            val genericParameterTypes = method.genericParameterTypes
            // Read only after the suspend check, when the continuation is expected to be the last
            // parameter.
            val parameterizedType = genericParameterTypes[(genericParameterTypes.size - 1)]
            // Continuation's type parameter is contravariant, so the result type appears as a
            // lower bound, e.g. Continuation<? super ApiResult<User>> gives ApiResult<User>.
            val parameterLowerBound =
                getParameterLowerBound(0, parameterizedType as ParameterizedType)
            // The raw class of the lower bound must equal ApiResult exactly, so a subclass of
            // ApiResult fails this check.
            if (getRawType(parameterLowerBound) != ApiResult::class.java) {
                throw MethodUtils.methodError(method, "Service methods must return Rlt.")
            }
            // A raw ApiResult with no type argument falls through to the error below.
            if (parameterLowerBound is ParameterizedType) {
                // For ApiResult<User>, bound 0 is User, so the converter turns response strings
                // into User.
                val converter =
                    converterFactory.responseConverter<ResponseT>(
                        getParameterUpperBound(0, parameterLowerBound)
                    )
                // The unchecked cast lets this one factory return any pair of ResponseT and
                // ReturnT.
                return SuspendServiceMethod(
                    method,
                    callFactory,
                    requestBuilder,
                    converter,
                    IdentityCallAdapter()
                ) as SocketServiceMethod<ResponseT, ReturnT>
            }
            throw MethodUtils.methodError(method, "Service methods must return Rlt.")
        }
    }
}
