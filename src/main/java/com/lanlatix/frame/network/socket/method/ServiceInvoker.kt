/*
 * Declares the single entry point that runs a service method with its arguments.
 */
package com.lanlatix.frame.network.socket.method

interface ServiceInvoker<ReturnT> {
    operator fun invoke(args: Array<out Any>): ReturnT
}
