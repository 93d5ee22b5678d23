package app.store.callback

import store.StoreRequest

interface ResultCallback {
    /**
     * Receives the StoreRequest itself as the result, not a status value.
     */
    fun onResult(result: StoreRequest)
}
