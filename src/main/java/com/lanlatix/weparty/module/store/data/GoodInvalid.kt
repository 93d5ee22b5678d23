/*
 * ServerError subclass with no arguments, identified only by its type.
 */
package com.lanlatix.weparty.module.store.data

import platform.ServerError

class GoodInvalid() : ServerError()
