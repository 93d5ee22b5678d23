package com.lanlatix.weparty.debug

/**
 * Lets a dialog hand the picked entry back to whoever opened it.
 */
interface ReturnValueCallback {
    /**
     * id: class name of the caller
     * value: the chosen entry
     */
    fun onValueReturned(id: String, value: String?)
}
