/*
 * A ServerError subclass built with no message, told apart from other errors only by its type.
 */
package com.lanlatix.weparty.module.message.match.constant

import platform.ServerError

class GarvaNixMustSetTags : ServerError()
