/*
 * Single-method callback that receives a StoreRequest as its result.
 */
package app.store.callback

import app.store.item.StoreRequest

interface ResultCallback {
    fun onResult(result: StoreRequest)
}
