/*
 * Serves a suspend interface method over a socket call. The call first goes through the
 * CallAdapter, then it is handed with the coroutine's Continuation to awaitResponse, whose result
 * is returned. An exception from that step is passed to suspendAndThrow with the same
 * continuation.
 */
package com.lanlatix.frame.network.socket.method;

import androidx.annotation.NonNull;

import com.lanlatix.frame.network.socket.util.KotlinExtensionsKt;

import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

import network.socket.SocketCall;

import api.core.ApiMethod;

import app.network.converter.Converter;

import net.eltaria.CallAdapter;

class SuspendServiceMethod<ResponseT> extends SocketServiceMethod<ResponseT, Object> {

    public final CallAdapter<ResponseT, SocketCall<ResponseT>> callAdapter;

    public SuspendServiceMethod(final Method method, final @NonNull SocketCall.CallFactory callFactory, final @NonNull ApiMethod.ApiMethodBase apiMethod, final @NonNull Converter<String, ResponseT> responseConverter, CallAdapter<ResponseT, SocketCall<ResponseT>> callAdapter) {
        super(method, callFactory, apiMethod, responseConverter);
        this.callAdapter = callAdapter;
    }

    @Override
    public Object adapt(final @NonNull SocketCall<ResponseT> call, final @NonNull Object[] args) {
        // args must end with the Continuation, so an empty array fails when the last element is
        // read.
        SocketCall<ResponseT> call2 = (SocketCall<ResponseT>) callAdapter.adapt(call);
        // A suspend function receives its Continuation as the last argument
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            return KotlinExtensionsKt.awaitResponse(call2, continuation);
        } catch (Exception e) {
            // The value from suspendAndThrow is returned in place of letting the exception
            // propagate.
            return KotlinExtensionsKt.suspendAndThrow(e, continuation);
        }
    }
}
