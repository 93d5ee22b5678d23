/*
 * Invocation handler that ignores every call to the proxied listener.
 */
package com.lanlatix.weparty.room.gift.view

import java.lang.reflect.InvocationHandler

internal val NoOpPlayListenerHandler =InvocationHandler { _, _, _ -> }
